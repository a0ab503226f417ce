// Stand-in for the Android Market in-app billing service, written from what GameBillingMarket and
// GameCore use. It reports billing as supported and answers every purchase unpaid: the store
// declines it (RESULT_ERROR). Restoring transactions finds no purchase. Only test code may make it
// answer paid, through m_bAnswerPaid.
package calsator.pop.innodis.an;

import android.content.Context;
import android.os.Handler;

public class BillingService {
	/**
	 * Set only by test code (src/test/java, this package); nothing in the program sets it. While
	 * true, a purchase request is answered RESULT_OK and the item is reported PURCHASED.
	 */
	static boolean m_bAnswerPaid = false;

	/** Answers are delivered on the main thread of the context given to setContext. */
	private Handler mHandler = null;
	private int m_nOrderCount = 0;

	public static class RequestPurchase {
		public final String mProductId;

		RequestPurchase(String productId) {
			mProductId = productId;
		}
	}

	public static class RestoreTransactions {
	}

	public BillingService() {
	}

	public void setContext(Context context) {
		mHandler = new Handler(context.getMainLooper());
	}

	public boolean checkBillingSupported() {
		mHandler.post(new Runnable() {
			public void run() {
				ResponseHandler.billingSupported(true);
			}
		});
		return true;
	}

	/**
	 * Returns true: the request is sent, and its answer comes later on the main thread. When paid,
	 * the PURCHASED state change is posted (through the observer, to the game's handler) before the
	 * RESULT_OK answer, so the game records the purchase before it hears the answer.
	 */
	public boolean requestPurchase(String productId, String payload) {
		final RequestPurchase request = new RequestPurchase(productId);
		final Consts.ResponseCode responseCode;
		if (m_bAnswerPaid) {
			long purchaseTime = System.currentTimeMillis();
			m_nOrderCount++;
			String orderId = purchaseTime + "." + m_nOrderCount;
			ResponseHandler.purchaseStateChanged(Consts.PurchaseState.PURCHASED, productId, orderId,
					purchaseTime, payload);
			responseCode = Consts.ResponseCode.RESULT_OK;
		} else {
			responseCode = Consts.ResponseCode.RESULT_ERROR;
		}
		mHandler.post(new Runnable() {
			public void run() {
				ResponseHandler.requestPurchaseAnswered(request, responseCode);
			}
		});
		return true;
	}

	/**
	 * The restore succeeds and reports no purchase.
	 */
	public void restoreTransactions() {
		final RestoreTransactions request = new RestoreTransactions();
		mHandler.post(new Runnable() {
			public void run() {
				ResponseHandler.restoreTransactionsAnswered(request, Consts.ResponseCode.RESULT_OK);
			}
		});
	}

	/**
	 * Drops the answers not yet delivered.
	 */
	public void unbind() {
		mHandler.removeCallbacksAndMessages(null);
	}
}

// Stand-in for the Android Market in-app billing response handler: it hands the answers of the
// stand-in BillingService to the registered PurchaseObserver. Written from its callers.
package calsator.pop.innodis.an;

public class ResponseHandler {
	private static volatile PurchaseObserver sPurchaseObserver = null;

	public static synchronized void register(PurchaseObserver observer) {
		sPurchaseObserver = observer;
	}

	public static synchronized void unregister(PurchaseObserver observer) {
		if (sPurchaseObserver == observer) {
			sPurchaseObserver = null;
		}
	}

	/**
	 * The methods below run on the thread that delivers the service's answers. With no observer
	 * registered an answer is dropped.
	 */
	static void billingSupported(boolean supported) {
		PurchaseObserver observer = sPurchaseObserver;
		if (observer != null) {
			observer.onBillingSupported(supported);
		}
	}

	static void requestPurchaseAnswered(BillingService.RequestPurchase request,
			Consts.ResponseCode responseCode) {
		PurchaseObserver observer = sPurchaseObserver;
		if (observer != null) {
			observer.onRequestPurchaseResponse(request, responseCode);
		}
	}

	static void restoreTransactionsAnswered(BillingService.RestoreTransactions request,
			Consts.ResponseCode responseCode) {
		PurchaseObserver observer = sPurchaseObserver;
		if (observer != null) {
			observer.onRestoreTransactionsResponse(request, responseCode);
		}
	}

	/**
	 * The observer posts the change to the game's handler.
	 */
	static void purchaseStateChanged(Consts.PurchaseState state, String itemId, String orderId,
			long purchaseTime, String developerPayload) {
		PurchaseObserver observer = sPurchaseObserver;
		if (observer != null) {
			observer.postPurchaseStateChange(state, itemId, orderId, purchaseTime, developerPayload);
		}
	}
}

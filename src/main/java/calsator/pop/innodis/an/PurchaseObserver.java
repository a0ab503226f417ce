package calsator.pop.innodis.an;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * An interface for observers that are updated when an in-app purchase occurs.
 * Callbacks are posted to the handler given at construction.
 */
public abstract class PurchaseObserver {
    private static final String TAG = "PurchaseObserver";

    private final Activity mActivity;
    private final Handler mHandler;
    private final Context mContext;
    
    public PurchaseObserver(Activity activity, Context context, Handler handler) {
        mActivity = activity;
        mHandler = handler;
        mContext = context;
        // Must run after mActivity is assigned, because the lookup reads mActivity's class.
        initCompatibilityLayer();
    }

    /**
     * Parameter types of Activity.startIntentSender(IntentSender, Intent, int flagsMask, int
     * flagsValues, int extraFlags).
     */
    private static final Class[] START_INTENT_SENDER_SIG = new Class[] {
        IntentSender.class, Intent.class, int.class, int.class, int.class
    };

    /**
     * Null when the activity's class has no public startIntentSender, which makes
     * startBuyPageActivity use PendingIntent.send instead.
     */
    private Method mStartIntentSender;
    /**
     * One array is reused and overwritten by every call, so calls to startBuyPageActivity must not
     * overlap.
     */
    private Object[] mStartIntentSenderArgs = new Object[5];

    private void initCompatibilityLayer() {
        try {
            // getMethod finds public methods only, inherited ones included.
            mStartIntentSender = mActivity.getClass()
                    .getMethod("startIntentSender", START_INTENT_SENDER_SIG);
        } catch (SecurityException e) {
            mStartIntentSender = null;
        } catch (NoSuchMethodException e) {
            mStartIntentSender = null;
        }
    }
    
    /**
     * Called when an in-app billing supported state has been determined.
     *
     * @param supported true if in-app billing is supported.
     */
    public abstract void onBillingSupported(boolean supported);

    /**
     * Called when the state of a purchased item has changed.
     *
     * @param state the new state of this purchase
     * @param itemId a string identifying a purchased item
     * @param developerPayload a developer provided string, or null
     */
    public abstract void onPurchaseStateChange(
            Consts.PurchaseState state, String itemId,
            String orderId, long purchaseTime,
            String developerPayload);
    
    public abstract void onPurchaseStateChangeSync(
            Consts.PurchaseState state, String itemId,
            String orderId, long purchaseTime,
            String developerPayload);

    /**
     * Called when the state of a requested purchase has changed.
     *
     * @param request the PurchaseRequest that was sent
     * @param responseCode the response code
     */
    public abstract void onRequestPurchaseResponse(BillingService.RequestPurchase request,
            Consts.ResponseCode responseCode);

    /**
     * Called when the state of a restoreTransactions request has changed.
     *
     * @param request the RestoreTransactions request that was sent
     * @param responseCode the response code
     */
    public abstract void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
            Consts.ResponseCode responseCode);

    /**
     * Starts the buy page through Activity.startIntentSender when it is
     * available via reflection, otherwise sends the PendingIntent directly.
     */
    void startBuyPageActivity(PendingIntent pendingIntent, Intent intent) {
        if (mStartIntentSender != null) {
            try {
                mStartIntentSenderArgs[0] = pendingIntent.getIntentSender();
                mStartIntentSenderArgs[1] = intent;
                // Flag mask, flag values and extra flags are all zero, so the sent intent's flags
                // are left unchanged.
                mStartIntentSenderArgs[2] = 0;
                mStartIntentSenderArgs[3] = 0;
                mStartIntentSenderArgs[4] = 0;
                // Any failure is logged and swallowed, so the caller is never told the buy page
                // did not open.
                mStartIntentSender.invoke(mActivity, mStartIntentSenderArgs);
            } catch (Exception e) {
                Log.e(TAG, "error starting activity", e);
            }
        } else {
            try {
                // The fill-in intent is passed here too, so both paths send the same extras.
                pendingIntent.send(mActivity, 0 /* code */, intent);
            } catch (PendingIntent.CanceledException e) {
                Log.e(TAG, "error starting activity", e);
            }
        }
    }

    /**
     * Posts a purchase state change to the handler. Dispatches to
     * onPurchaseStateChangeSync when the DB_INIT_SYNC_CHECK flag is set,
     * otherwise to onPurchaseStateChange.
     *
     * @param state the new purchase state
     * @param itemId the item ID of the purchased item
     * @param orderId a string identifying this purchase order
     * @param purchaseTime the time the product was purchased
     * @param developerPayload a string specified in an earlier call to
     *     requestPurchase, or null
     */
    void postPurchaseStateChange(final Consts.PurchaseState state, final String itemId,
            final String orderId, final long purchaseTime,
            final String developerPayload) {
        // The callback runs on the handler's thread, and the flag is read when the runnable runs,
        // not when it is posted.
        mHandler.post(new Runnable() {
            public void run() {
            	boolean db_init = false;
            	// The file name and the key are the same string. A missing key reads as false,
            	// which selects onPurchaseStateChange.
            	SharedPreferences pref = mContext.getSharedPreferences("DB_INIT_SYNC_CHECK", Context.MODE_PRIVATE);
        		db_init = pref.getBoolean("DB_INIT_SYNC_CHECK", false);
            	if (db_init)
            	{
            		onPurchaseStateChangeSync(state, itemId, orderId, purchaseTime, developerPayload);
            	}
            	else
            	{
            		onPurchaseStateChange(state, itemId, orderId, purchaseTime, developerPayload);
            	}
            		
            }
        });
    }
}

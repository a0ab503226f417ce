// Stand-in for the T-Store in-app purchase library's activity class, which GameSKTBillingMarket
// holds. A plain Activity: it sells nothing, so nothing is ever paid.
package com.feelingk.iap;

import android.app.Activity;

public class IAPActivity extends Activity {
}

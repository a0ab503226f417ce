// Stand-in for the T-Store in-app purchase library's record of a purchased item (product name and
// count), as GameSKTBillingMarket reads it. Nothing creates one: nothing is ever paid.
package com.feelingk.iap.net;

public class ItemUse {
	public String pName;
	public int pCount;
}

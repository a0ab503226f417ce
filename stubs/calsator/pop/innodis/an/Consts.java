// Stand-in for the constants of the Android Market in-app billing service (purchase states and
// response codes), written from what GameBillingMarket and PurchaseObserver use.
package calsator.pop.innodis.an;

public class Consts {
	/**
	 * value() is the code stored in the purchase database's DG_state column.
	 */
	public enum PurchaseState {
		PURCHASED(0),
		CANCELED(1),
		REFUNDED(2);

		private final int m_nValue;

		PurchaseState(int nValue) {
			m_nValue = nValue;
		}

		public int value() {
			return m_nValue;
		}
	}

	/**
	 * RESULT_ERROR is the answer of the stand-in store when it declines a purchase.
	 */
	public enum ResponseCode {
		RESULT_OK,
		RESULT_USER_CANCELED,
		RESULT_ERROR
	}
}

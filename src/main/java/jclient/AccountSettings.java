package jclient;

/**
 * The settings of an order's account: whether it may order in a cash amount, and its base
 * currency (the session's, USD, unless set).
 */
public class AccountSettings {
	private boolean unitOrderRestricted;
	private String baseCurrency = "USD";

	public boolean isUnitOrderRestricted() {
		return unitOrderRestricted;
	}

	public void setUnitOrderRestricted(boolean restricted) {
		unitOrderRestricted = restricted;
	}

	public String getBaseCurrency() {
		return baseCurrency;
	}

	public void setBaseCurrency(String currency) {
		baseCurrency = currency;
	}
}

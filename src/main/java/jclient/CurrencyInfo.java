package jclient;

import trader.cm.TradeManager;

/**
 * A contract's currency, converted to the session account's base currency.
 */
public class CurrencyInfo {
	private final String currency;

	public CurrencyInfo(String currency) {
		this.currency = currency;
	}

	public String getCode() {
		return currency;
	}

	/** The amount in the base currency; Double.MAX_VALUE while it can't be converted. */
	public double convert(double amount) {
		TradeManager manager = ClientApplication.getInstance().getTradeManager();
		double value = manager == null || amount == Double.MAX_VALUE ? Double.NaN : manager.toBaseCurrency(amount, currency);
		return Double.isNaN(value) ? Double.MAX_VALUE : value;
	}
}

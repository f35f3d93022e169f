package jclient;

import jmarketrules.MarketRules;

/**
 * Formats a price with the contract's price rules (two decimals when it has none).
 */
public class PriceFormatter {
	public String format(double price, Object contract, boolean useRules) {
		MarketRules rules = contract instanceof ErrorCodes ? ((ErrorCodes) contract).getMarketRules() : null;
		String text = (rules != null ? rules : MarketRules.DEFAULT).format(Math.abs(price));
		return price < 0 ? "-" + text : text;
	}
}

package jclient;

import jmarketrules.MarketRules;
import jmarketrules.PriceFormat;

/**
 * Formats a price with the contract's price rules (two decimals when it has none).
 */
public class PriceFormatter {
	public String format(double price, Object contract, boolean useRules) {
		MarketRules rules = contract instanceof ErrorCodes ? ((ErrorCodes) contract).getMarketRules() : null;
		String text = (rules != null ? rules : MarketRules.DEFAULT).format(Math.abs(price));
		return price < 0 ? "-" + text : text;
	}

	/**
	 * An order's price by the given format, else by the order's rules. No price (Double.MAX_VALUE),
	 * and 0 unless zero is allowed, shows empty.
	 */
	public String format(double price, Order order, PriceFormat format, boolean allowZero) {
		if (price == Double.MAX_VALUE || Double.isNaN(price) || (price == 0.0 && !allowZero)) {
			return "";
		}
		if (format != null) {
			return format.format(price);
		}
		return order == null ? format(price, (Object) null, true) : order.getEditRules().formatPrice(price);
	}
}

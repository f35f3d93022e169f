package trader.common;






import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.JComponent;

import jclient.ErrorCodes;
import jclient.Order;

import jfix.SecurityType;

import jibtypes.OrderState;

import jmarketrules.MarketRules;

/**
 * Formatting and parsing of prices and sizes by the market rules of a contract, and the stop
 * limit arithmetic of stop limit orders.
 */
public class PriceRules {

	private static final String STRIKE_PATTERN = "0.####";

	public static String format(MarketRules rules, double value, Order order) {
		return rules == null ? String.valueOf(value) : rules.format(value);
	}

	public static String format(MarketRules rules, double value, ErrorCodes contract) {
		return rules == null ? String.valueOf(value) : rules.format(value);
	}

	/** A strike or other plain price, with no trailing zeros: 105.5 shows as "105.5". */
	public static String format(SecurityType type, double value) {
		return new DecimalFormat(STRIKE_PATTERN).format(value);
	}

	public static String formatPrice(SecurityType type, double value) {
		return format(type, value);
	}

	/**
	 * The current price of a contract: its last trade, else the middle of bid and ask;
	 * Double.MAX_VALUE when it has neither.
	 */
	public static double getPriceOf(jfix.PriceSource source) {
		jclient.MarketData data = source == null ? null : source.getMarketData();
		if (data == null) {
			return Double.MAX_VALUE;
		}
		if (data.hasLast() && data.getLast() != 0.0) {
			return data.getLast();
		}
		return data.hasBid() && data.hasAsk() ? (data.getBid() + data.getAsk()) / 2 : Double.MAX_VALUE;
	}

	/** The price an order is valued at. */
	public static OrderPrice forOrder(Order order) {
		return new OrderPrice(order);
	}

	/** The order's limit price, or the current price of its contract when it has none. */
	public static final class OrderPrice {
		private final Order order;

		OrderPrice(Order order) {
			this.order = order;
		}

		public double price() {
			if (order.getPrice() != 0.0) {
				return order.getPrice();
			}
			return getPriceOf(order.details());
		}
	}

	/** A size with grouping separators: 12500 shows as "12,500". */
	public static String formatSize(ErrorCodes contract, int size) {
		return NumberFormat.getIntegerInstance().format(size);
	}

	/** Entered text trimmed and in upper case, so keywords such as MKT compare equal. */
	public static String normalize(String text) {
		return text == null ? null : text.trim().toUpperCase();
	}

	/**
	 * The price in the text, checked against the rules. Text typed by the user is parsed
	 * strictly; a value stepped with the mouse wheel is not.
	 */
	public static double parse(MarketRules rules, String text, JComponent source, ErrorCodes contract,
			boolean wheel) throws PriceException {
		double value = rules.parsePrice(text, contract, !wheel, false);
		rules.validate(value, source);
		return value;
	}

	/** The size in the text, read with the size rules; the caller checks it against them. */
	public static double parseSize(MarketRules rules, String text, JComponent source, ErrorCodes contract,
			boolean strict) throws PriceException {
		return rules.parsePrice(text, contract, strict, false);
	}

	public static double parse(MarketRules rules, String text, JComponent source, Order order,
			boolean wheel) throws PriceException {
		double value = rules.parse(text, order, !wheel);
		rules.validate(value, source);
		return value;
	}

	/** The order's limit price, when it has one, passes the contract's price rules. */
	public static boolean check(jclient.OrderCreator order, MarketRules rules) {
		double price = order.getLimitPrice();
		if (rules == null || price == Double.MAX_VALUE || price == 0.0) {
			return true;
		}
		return isValidPrice(price, rules, null);
	}

	/** The price passes the rules' checks (a price on the tick). */
	public static boolean isValidPrice(double price, MarketRules rules, java.awt.Component source) {
		try {
			rules.validate(price, source);
			return true;
		} catch (PriceException e) {
			return false;
		}
	}

	/** A value is taken when it is a number above 0 and not above the limit. */
	public static boolean isAcceptable(double value, MarketRules rules, double limit) {
		return !Double.isNaN(value) && value != Double.MAX_VALUE && value > 0 && value <= limit;
	}

	/** The program asks no confirmation of entered prices: every price is confirmed. */
	public static boolean confirmPrice(Object column, jclient.OrderRow row, String text, double price) {
		return true;
	}

	/**
	 * The price on the other side of a pegged order: the price less the offset for a buy, plus
	 * it for a sell; Double.MAX_VALUE without an offset.
	 */
	public static double calculateOppositePrice(OrderState state, jibtypes.OrderAction side, double offset,
			double price) {
		if (offset == 0.0 || offset == Double.MAX_VALUE || price == Double.MAX_VALUE) {
			return Double.MAX_VALUE;
		}
		return side == jibtypes.OrderAction.SELL ? price + offset : price - offset;
	}

	/** The stop limit price: the stop price plus the limit offset, on the tick. */
	public static double limitPriceFromOffset(OrderState state, MarketRules rules, double referencePrice,
			double stopPrice, double offset) {
		double base = Double.isNaN(stopPrice) || stopPrice == Double.MAX_VALUE ? referencePrice : stopPrice;
		return rules.roundToTick(base + offset);
	}

	/** The stop limit price moved with its stop: change is the old stop minus the new one. */
	public static double shiftLimitPrice(OrderState state, MarketRules rules, double stopLimitPrice,
			double change) {
		return rules.roundToTick(stopLimitPrice - change);
	}

	/**
	 * The change from base to value in percent, two decimals; a mode named with SIGN puts '+' before
	 * a rise. Empty when there is no base.
	 */
	public static String percentChange(Object secType, Object contract, Object mode, double value, double base) {
		if (base == 0 || base == Double.MAX_VALUE || value == Double.MAX_VALUE) {
			return "";
		}
		double pct = (value - base) / base * 100.0;
		String text = String.format(java.util.Locale.US, "%.2f%%", pct);
		return pct > 0 && String.valueOf(mode).contains("SIGN") ? "+" + text : text;
	}

	/** The price a quote trades around: the bid/ask midpoint when both are set, else the last. */
	public static double volumePrice(jclient.record.Quote quote) {
		double bid = quote.getBidPrice();
		double ask = quote.getAskPrice();
		if (bid != Double.MAX_VALUE && ask != Double.MAX_VALUE) {
			return (bid + ask) / 2;
		}
		return quote.getLastPrice();
	}

	/** A plain quote has no model price: Double.MAX_VALUE (unset). */
	public static double theoPrice(jclient.record.Quote quote) {
		return Double.MAX_VALUE;
	}

	/** Long name of theoPrice. */
	public static double getTheoPrice(jclient.record.Quote quote) {
		return theoPrice(quote);
	}

	public static String getOpenText(ErrorCodes product, jclient.record.Quote quote) {
		return openText(product, quote);
	}

	public static String getCloseText(ErrorCodes product, jclient.record.Quote quote) {
		return closeText(product, quote);
	}

	public static String getHighText(ErrorCodes product, jclient.record.Quote quote) {
		return highText(product, quote);
	}

	public static String getLowText(ErrorCodes product, jclient.record.Quote quote) {
		return lowText(product, quote);
	}

	public static String getVolumeText(ErrorCodes product, jclient.record.Quote quote) {
		return volumeText(product, quote);
	}

	public static String getTurnoverText(ErrorCodes product, jclient.record.Quote quote) {
		return turnoverText(product, quote);
	}

	/** The product's data is subscribed in full: subscribed and not delayed. */
	public static boolean isSubscribedFull(ErrorCodes product, jclient.record.Quote quote) {
		return product.getSubscription().isActive() && !product.getSubscription().isDelayed();
	}

	/** The product's top data is subscribed (real-time or delayed). */
	public static boolean isSubscribedTop(ErrorCodes product, jclient.record.Quote quote) {
		return product.getSubscription().isActive();
	}

	private static String priceText(ErrorCodes product, double value) {
		return value == Double.MAX_VALUE || value == 0 ? null : format(product.getMarketRules(), value, product);
	}

	public static String openText(ErrorCodes product, jclient.record.Quote quote) {
		return priceText(product, quote.getOpenPrice());
	}

	public static String closeText(ErrorCodes product, jclient.record.Quote quote) {
		return priceText(product, quote.getClosePrice());
	}

	public static String highText(ErrorCodes product, jclient.record.Quote quote) {
		return priceText(product, quote.getHighPrice());
	}

	public static String lowText(ErrorCodes product, jclient.record.Quote quote) {
		return priceText(product, quote.getLowPrice());
	}

	/** The product's traded volume in the format, null before any. */
	public static String formatVolume(ErrorCodes product, jclient.record.Quote quote, jclient.VolumeFormatType type) {
		long volume = product.marketData().getVolume();
		return volume <= 0 ? null : type.getDisplayData((int) Math.min(volume, Integer.MAX_VALUE));
	}

	/** The volume shortened with K and M. */
	public static String formatVolumeShort(ErrorCodes product, jclient.record.Quote quote, jclient.VolumeFormatType type) {
		return formatVolume(product, quote, jclient.VolumeFormatType.MK_TYPE);
	}

	public static String volumeText(ErrorCodes product, jclient.record.Quote quote) {
		return formatVolume(product, quote, jclient.VolumeFormatType.PLAIN);
	}

	/** The volume times the price it traded around, null without either. */
	public static String turnoverText(ErrorCodes product, jclient.record.Quote quote) {
		long volume = product.marketData().getVolume();
		double price = volumePrice(quote);
		return volume <= 0 || price == Double.MAX_VALUE ? null : String.format(java.util.Locale.US, "%,.0f", volume * price);
	}

	/** The last price's change from the close, null without both. */
	public static String formatChange(ErrorCodes product, jclient.record.ChangeMode mode, jclient.record.Quote quote) {
		double last = quote.getLastPrice();
		double close = quote.getClosePrice();
		return last == Double.MAX_VALUE || close == Double.MAX_VALUE ? null : format(product.getMarketRules(), last - close, product);
	}

	/** The change with '+' before a rise. */
	public static String formatChangeSigned(ErrorCodes product, jclient.record.ChangeMode mode, jclient.record.Quote quote) {
		String change = formatChange(product, mode, quote);
		return change != null && quote.getLastPrice() > quote.getClosePrice() ? "+" + change : change;
	}

	public static String formatChangePercent(ErrorCodes product, jclient.record.ChangeMode mode, jclient.record.Quote quote) {
		return percentChange(product.getSecType(), product, mode, quote.getLastPrice(), quote.getClosePrice());
	}
}

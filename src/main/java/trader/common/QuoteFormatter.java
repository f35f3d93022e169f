package trader.common;

import jclient.DoubleFormatter;
import jclient.ErrorCodes;
import jclient.VolumeFormatType;
import jclient.record.ChangeMode;
import jclient.record.QuoteSource;

/**
 * Formats a quote's values for a contract: a value that has not arrived (0 or Double.MAX_VALUE)
 * gives null; changes are against the close, in percent with their sign.
 */
public final class QuoteFormatter {
	private QuoteFormatter() {
	}

	private static boolean has(double value) {
		return value != 0.0 && value != Double.MAX_VALUE && !Double.isNaN(value);
	}

	private static String price(double value) {
		return has(value) ? DoubleFormatter.format(value) : null;
	}

	/** A contract is tradable with a known contract and a bid or an ask. */
	public static boolean isTradable(ErrorCodes details, QuoteSource quote) {
		return !ErrorCodes.isEmpty(details) && (has(quote.getBidPrice()) || has(quote.getAskPrice()));
	}

	/** A contract is quotable with a known contract and any price. */
	public static boolean isQuotable(ErrorCodes details, QuoteSource quote) {
		return !ErrorCodes.isEmpty(details) && (isTradable(details, quote) || has(quote.getLastPrice()) || has(quote.getClosePrice()));
	}

	/** The middle of bid and ask, Double.MAX_VALUE without both. */
	public static double getMidPrice(QuoteSource quote) {
		return has(quote.getBidPrice()) && has(quote.getAskPrice()) ? (quote.getBidPrice() + quote.getAskPrice()) / 2 : Double.MAX_VALUE;
	}

	public static String formatBidSize(ErrorCodes details, QuoteSource quote, VolumeFormatType type) {
		return quote.getBidSize() > 0 ? type.getDisplayData(quote.getBidSize()) : null;
	}

	public static String formatAskSize(ErrorCodes details, QuoteSource quote, VolumeFormatType type) {
		return quote.getAskSize() > 0 ? type.getDisplayData(quote.getAskSize()) : null;
	}

	public static String formatLastSize(ErrorCodes details, QuoteSource quote) {
		return quote.getLastSize() > 0 ? String.valueOf(quote.getLastSize()) : null;
	}

	public static String formatVolume(ErrorCodes details, QuoteSource quote) {
		return has(quote.getVolume()) ? String.valueOf((long) quote.getVolume()) : null;
	}

	public static String formatOpenPrice(ErrorCodes details, QuoteSource quote) {
		return price(quote.getOpenPrice());
	}

	public static String formatMidPrice(ErrorCodes details, QuoteSource quote) {
		return price(getMidPrice(quote));
	}

	/** The last price's change from the close. */
	public static String formatChange(ErrorCodes details, ChangeMode mode, QuoteSource quote) {
		if (!has(quote.getLastPrice()) || !has(quote.getClosePrice())) {
			return null;
		}
		double change = quote.getLastPrice() - quote.getClosePrice();
		return (change > 0 ? "+" : "") + DoubleFormatter.format(change);
	}

	/** The last price's change from the close, in percent of the close. */
	public static String formatChangePercent(ErrorCodes details, ChangeMode mode, QuoteSource quote) {
		if (!has(quote.getLastPrice()) || !has(quote.getClosePrice())) {
			return null;
		}
		double percent = Math.round((quote.getLastPrice() - quote.getClosePrice()) / quote.getClosePrice() * 10000) / 100.0;
		return (percent > 0 ? "+" : "") + DoubleFormatter.format(percent) + "%";
	}

	/** The change from the close: the last price's, else the middle's. */
	public static String formatChangeFromClose(ErrorCodes details, ChangeMode mode, QuoteSource quote) {
		if (!has(quote.getClosePrice())) {
			return null;
		}
		double price = has(quote.getLastPrice()) ? quote.getLastPrice() : getMidPrice(quote);
		if (!has(price)) {
			return null;
		}
		double change = price - quote.getClosePrice();
		return (change > 0 ? "+" : "") + DoubleFormatter.format(change);
	}
}

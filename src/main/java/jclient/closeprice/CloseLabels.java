/*
 * Turns a security's quote into display text for closing and after-hours prices: the close price,
 * the change and percent change between prices, and an HTML tooltip with both rows. Every method
 * gets the close through getCloseValue, which returns Double.MAX_VALUE when no close is available.
 * Values that fail Logger.isValidValue make the text methods return null and the numeric ones
 * Double.MAX_VALUE. Prices go through the quote's own price formatter, and percentages through
 * PriceRules in the sign-prefixed mode. The branches taken depend on the shared
 * CloseTracker.batchDepth, and the notes below describe the path taken when it is 0.
 */
package jclient.closeprice;

import jclient.ErrorCodes;
import jclient.record.ChangeMode;

import jutils.Logger;

import trader.common.PriceRules;

import obtator.ji18n.Messages;

public class CloseLabels {
    /**
     * Holds only static members, so no instances are made.
     */
    private CloseLabels() {
    }

    /**
     * Labels are looked up once, at class initialisation, so later changes to the messages do not
     * reach them. The two row headers carry a trailing colon and the column headers do not.
     */
    private static final String closeLabel = Messages.get("Close") + ":";
    private static final String afterHoursLabel = Messages.get("After_Hours") + ":";
    private static final String lastLabel = Messages.get("Last");
    private static final String volumeLabel = Messages.get("Volume");

    public static String closePriceText(ErrorCodes errorCodes) {
        return formatPrice(errorCodes, getCloseValue(errorCodes));
    }

    /**
     * Returns null rather than a formatted sentinel when the price is not valid, so callers can
     * tell a missing price from a real one.
     */
    public static String formatPrice(ErrorCodes errorCodes, double priceCode) {
        String res;
        if (Logger.isValidValue(priceCode)) {
            res = errorCodes.getPriceFormatter().format(priceCode, errorCodes, true);
        } else {
            res = null;
        }
        return res;
    }

    public static String changeText(ErrorCodes errorCodes) {
        double change = getChange(errorCodes);
        if (Logger.isValidValue(change)) {
            // A positive change gets an explicit plus; zero and negative changes get no prefix
            // here.
            StringBuilder str = new StringBuilder(change > 0.0 ? "+" : "");
            str.append(errorCodes.getPriceFormatter().format(change, errorCodes, true));
            return (str.toString());
        } else {
            return null;
        }
    }

    public static String percentChangeText(ErrorCodes errorCodes) {
        if (CloseTracker.batchDepth == 0 && ErrorCodes.isUnavailable(errorCodes)) {
            return null;
        }
        // This variable holds the after-hours price, which is compared with the close. The result
        // is null when the quote is unavailable or that price is invalid.
        double change = errorCodes.getQuote().getAfterHoursPrice();
        if (Logger.isValidValue(change)) {
            return PriceRules.percentChange(errorCodes.getSecurityType(),
                    errorCodes,
                    ChangeMode.PERCENT_WITH_SIGN,
                    change,
                    getCloseValue(errorCodes));
        } else {
            return null;
        }
    }

    public static String closeChangeText(ErrorCodes errorCodes) {
        // Measures the change from the close to the after-hours last, while afterHoursChangeText
        // below measures from the previous close to the close.
        return formatChange(errorCodes, getCloseValue(errorCodes), errorCodes.getQuote().getAfterHoursLast());
    }

    public static String afterHoursChangeText(ErrorCodes errorCodes) {
        return formatChange(errorCodes, errorCodes.getQuote().getPreviousClose(), getCloseValue(errorCodes));
    }

    /**
     * With depth 0, returns null if either price is invalid or the quote is unavailable; otherwise
     * it returns the change in parentheses. Example: from 10 to 12 gives a diff of 2, which is
     * positive and so gets a plus. Since from is nonzero, the percent of 12 against 10 follows
     * after a space, then the closing parenthesis.
     */
    public static String formatChange(ErrorCodes errorCodes, double from, double to) {
        int depth = CloseTracker.batchDepth;
        boolean check = Logger.isValidValue(from);
        if (depth == 0) {
            if (!check) {
                return null;
            }
            check = Logger.isValidValue(to);
        }
        if (depth == 0) {
            if (!check) {
                return null;
            }
            check = ErrorCodes.isUnavailable(errorCodes);
        }
        if (!check) {
            StringBuilder str = new StringBuilder("(");
            double diff = to - from;
            int sign = diff > 0.0 ? 1 : diff == 0.0 ? 0 : -1;
            if (depth == 0) {
                if (sign > 0) {
                    str.append("+");
                }
                str.append(errorCodes.getPriceFormatter().format(diff, errorCodes, true));
                if (depth != 0) {
                    return str.toString();
                }
                sign = from > 0.0 ? 1 : from == 0.0 ? 0 : -1;
            }
            // A base of 0 leaves out the percentage, since a percent change from 0 has no finite
            // value; a negative base still gets one.
            if (sign != 0) {
                str.append(" ");
                str.append(PriceRules.percentChange(errorCodes.getSecurityType(),
                        errorCodes,
                        ChangeMode.PERCENT_WITH_SIGN,
                        to,
                        from));
            }
            str.append(")");
            return str.toString();
        }
        return null;
    }

    /**
     * Keeps null pieces from being printed as the word null in the tooltip.
     */
    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * Null when the close is not available. The table has a header row with Last and Volume, a
     * Close row with the close and its change from the previous close, and an After Hours row with
     * the after-hours price and its change from the close. The Volume cells stay empty.
     */
    public static String tooltipHtml(ErrorCodes errorCodes) {
        if (errorCodes.isCloseAvailable()) {
            StringBuffer str = new StringBuffer();
            str.append("<html><b>");
            str.append(errorCodes.getSymbol() + "</b> (" + errorCodes.getExchange() + ")");
            str.append("<table><tr>");
            str.append("<td></td>");
            str.append("<td><b>" + lastLabel + "</b></td>");
            str.append("<td><b>" + volumeLabel + "</b></td>");
            str.append("</tr><tr>");
            str.append("<td><b>" + closeLabel + "</b></td>");
            str.append("<td>" + orEmpty(closePriceText(errorCodes)) + " " + orEmpty(afterHoursChangeText(errorCodes)) + "</td>");
            str.append("<td></td>");
            str.append("</tr><tr>");
            str.append("<td><b>" + afterHoursLabel + "</b></td>");
            str.append("<td>" + orEmpty(formatPrice(errorCodes, errorCodes.getQuote().getAfterHoursPrice())) + " " + orEmpty(closeChangeText(errorCodes)) + "</td>");
            str.append("<td></td>");
            str.append("</tr></table>");
            str.append("</html>");
            return str.toString();
        } else {
            return null;
        }
    }

    /**
     * At depth 0, returns the after-hours price minus the close, or Double.MAX_VALUE when either
     * is invalid. Example: a close of 50 and an after-hours price of 51.5 give 1.5.
     */
    public static double getChange(ErrorCodes errorCodes) {
        int depth = CloseTracker.batchDepth;
        double close = getCloseValue(errorCodes);
        double result = close;
        if (depth == 0) {
            if (Logger.isValidValue(result)) {
                double lastClose = errorCodes.getQuote().getAfterHoursPrice();
                result = lastClose;
                if (depth != 0) {
                    return result;
                }
                if (Logger.isValidValue(result)) {
                    return lastClose - close;
                }
            }
            result = Double.MAX_VALUE;
        }
        return result;
    }

    /**
     * Returns a fraction, not a percent: the 1.5 change on a close of 50 gives 0.03.
     */
    public static double getChangePercent(ErrorCodes errorCodes) {
        double change = getChange(errorCodes);
        double result = change;
        if (CloseTracker.batchDepth == 0) {
            if (Logger.isValidValue(result)) {
                return change / getCloseValue(errorCodes);
            }
            result = Double.MAX_VALUE;
        }
        return result;
    }

    /**
     * At depth 0, the quote's close is returned only when the quote is available and reports a
     * close; otherwise Double.MAX_VALUE, which the other methods treat as missing.
     */
    public static double getCloseValue(ErrorCodes errorCodes) {
        boolean canGetClose = ErrorCodes.isUnavailable(errorCodes);
        if (CloseTracker.batchDepth == 0) {
            if (canGetClose) {
                return Double.MAX_VALUE;
            }
            canGetClose = errorCodes.isCloseAvailable();
        }
        if (!canGetClose) {
            return Double.MAX_VALUE;
        }
        return errorCodes.getQuote().getClose();
    }
}

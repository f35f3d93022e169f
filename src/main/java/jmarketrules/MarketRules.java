package jmarketrules;

import jutils.ArString;

import java.awt.Component;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jclient.ErrorCodes;
import jclient.Order;
import jibtypes.OrderState;
import trader.common.PriceException;

/**
 * Price rules of a contract: the minimum tick, the decimals shown, the price multiplier.
 * Prices are rounded to the tick, formatted with the decimals and parsed back.
 */
public class MarketRules {

    public static final MarketRules DEFAULT = new MarketRules(0.01, 2, 1, "Default");
    public static final MarketRules DEFAULT_RULES = DEFAULT;
    public static final MarketRules DOUBLE_RULES = new MarketRules(0, 8, 1, "Double");

    /** Order type keys for forType(). */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_RELATIVE = 1;

    private final double minTick;
    private final int digits;
    private final int multiplier;
    private final String description;

    public MarketRules(double minTick, int digits, int multiplier, String description) {
        this.minTick = minTick;
        this.digits = digits;
        this.multiplier = multiplier;
        this.description = description;
    }

    /** The usual equity rules: a tick of 0.0001 below one, 0.01 from one up. */
    public static MarketRules forContract(Object contract, double price) {
        if (Math.abs(price) < 1 && price != 0) {
            return new MarketRules(0.0001, 4, 1, "Sub-penny");
        }
        return DEFAULT;
    }

    public static int typeKey(OrderState type) {
        return type == OrderState.NONE || type == null ? TYPE_DEFAULT : TYPE_RELATIVE;
    }

    /** Removes binary rounding noise, e.g. 0.30000000000000004 gives 0.3. */
    public static double normalize(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value) || value == Double.MAX_VALUE) {
            return value;
        }
        return new BigDecimal(value).setScale(10, RoundingMode.HALF_UP).doubleValue();
    }

    /** A whole quantity from text such as "100" or "1,000"; Integer.MAX_VALUE when unreadable. */
    public static int parseQuantity(String text, ErrorCodes contract) {
        return parseInt(text);
    }

    /** A whole size typed for the contract; text that is no whole number is refused. */
    public static int parse(String text, Object contract) throws PriceException {
        int value = parseInt(text);
        if (value == Integer.MAX_VALUE) {
            throw new PriceException("Invalid size: " + (text == null ? "" : text.trim()));
        }
        return value;
    }

    public static int parseSize(String text, Object contract) {
        return parseInt(text);
    }

    private static int parseInt(String text) {
        if (text == null) {
            return Integer.MAX_VALUE;
        }
        String s = text.trim().replace(",", "");
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            try {
                double d = Double.parseDouble(s);
                return d == Math.rint(d) ? (int) d : Integer.MAX_VALUE;
            } catch (NumberFormatException e2) {
                return Integer.MAX_VALUE;
            }
        }
    }

    public String getDescription() {
        return description + " (tick " + minTick + ")";
    }

    public double getMinTick() {
        return minTick;
    }

    public int getMultiplier() {
        return multiplier;
    }

    public PriceRule getPriceRule() {
        return new PriceRule(minTick);
    }

    public MarketRules getIncrement() {
        return this;
    }

    /** The step between the sizes offered around a size: a tenth of it. */
    public double sizeIncrement(int size) {
        return size / 10;
    }

    public MarketRules getDefaultRule() {
        return this;
    }

    public MarketRules forType(int typeKey) {
        return typeKey == TYPE_RELATIVE ? withExtraDigits(0) : this;
    }

    /** The rules of one price kind; kind 0 is these rules, higher kinds show more decimals. */
    public MarketRules getRule(int kind) {
        return kind <= 0 ? this : withExtraDigits(1);
    }

    public MarketRules getRules(int kind) {
        return getRule(kind);
    }

    public MarketRules getVariant(int decimalIndex) {
        return decimalIndex <= 0 ? this : withExtraDigits(decimalIndex);
    }

    public MarketRules withExtraDigits(int extra) {
        return new MarketRules(minTick, digits + extra, multiplier, description);
    }

    public boolean isActive() {
        return minTick > 0;
    }

    public boolean isEditable() {
        return true;
    }

    public boolean hasPriceFormat() {
        return digits >= 0;
    }

    public boolean usesFullPrecision() {
        return minTick <= 0;
    }

    public int getDecimalDigits(double value) {
        return digits;
    }

    public boolean isOnTick(double value) {
        if (minTick <= 0) {
            return true;
        }
        double ticks = value / minTick;
        return Math.abs(ticks - Math.rint(ticks)) < 1e-6;
    }

    /** A usable price: a number on the tick grid. */
    public boolean isValid(double value) {
        return !Double.isNaN(value) && !Double.isInfinite(value) && value != Double.MAX_VALUE && isOnTick(value);
    }

    /** The next price on the tick grid above (increment) or below the value. */
    public double step(double value, boolean increment) {
        double tick = minTick > 0 ? minTick : Math.pow(10, -digits);
        double base = round(value);
        return normalize(increment ? base + tick : base - tick);
    }

    public double round(double value) {
        if (minTick <= 0 || Double.isNaN(value) || value == Double.MAX_VALUE) {
            return value;
        }
        return normalize(Math.rint(value / minTick) * minTick);
    }

    public double roundPrice(double value) {
        return round(value);
    }

    public double roundToTick(double value) {
        return round(value);
    }

    public double applyRule(double value) {
        return round(value);
    }

    private DecimalFormat formatter(int decimals) {
        StringBuilder pattern = new StringBuilder("#,##0");
        if (decimals > 0) {
            pattern.append('.');
            for (int i = 0; i < decimals; i++) {
                pattern.append('0');
            }
        }
        return new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.US));
    }

    public String format(double value) {
        if (Double.isNaN(value) || value == Double.MAX_VALUE) {
            return "";
        }
        return formatter(digits).format(value);
    }

    /** The number with all its decimals, as a combo's net price is shown. */
    public String formatRaw(double value) {
        if (Double.isNaN(value) || value == Double.MAX_VALUE) {
            return "";
        }
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    public String format(double value, ErrorCodes contract) {
        return formatPrice(value, contract);
    }

    /** A typed price; text that is no number throws NumberFormatException, a price off the tick a PriceException. */
    public double parse(String text, ErrorCodes contract, boolean strict, boolean combo) throws PriceException {
        if (parse(text) == Double.MAX_VALUE) {
            throw new NumberFormatException(text);
        }
        return parsePrice(text, contract, strict, combo);
    }

    public String formatPrice(double value) {
        return format(value);
    }

    public String formatPrice(double value, ErrorCodes contract) {
        return format(value);
    }

    public String formatForContract(double value, ErrorCodes contract) {
        return format(value);
    }

    public String formatForContract(double value, jclient.Contract2 contract) {
        return format(value);
    }

    public String formatDefault(double value) {
        return DEFAULT.format(value);
    }

    /** Average prices show two more decimals than the tick. */
    public String formatAverage(double value) {
        return withExtraDigits(2).format(value);
    }

    /** Plain decimals without grouping, for fields that take typed input back. */
    public String formatAlternate(double value) {
        if (Double.isNaN(value) || value == Double.MAX_VALUE) {
            return "";
        }
        return new BigDecimal(value).setScale(digits, RoundingMode.HALF_UP).toPlainString();
    }

    /** The number in the text (grouping commas allowed); Double.MAX_VALUE when unreadable. */
    public double parse(String text) {
        if (text == null || text.trim().length() == 0) {
            return Double.MAX_VALUE;
        }
        try {
            return Double.parseDouble(text.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return Double.MAX_VALUE;
        }
    }

    public double parse(String text, Order order, boolean strict) {
        double value = parse(text);
        return strict ? value : round(value);
    }

    public double parseForOrder(String text, Order order, boolean strict) {
        return parse(text, order, strict);
    }

    public double parsePrice(String text, ErrorCodes contract, boolean strict, boolean relative) throws PriceException {
        double value = parse(text);
        if (value == Double.MAX_VALUE) {
            throw new PriceException("Invalid price: " + text);
        }
        if (strict && !relative && !isOnTick(value)) {
            throw new PriceException("Price " + text + " is not a multiple of the minimum tick " + minTick);
        }
        return value;
    }

    public void validate(double price, Component source) throws PriceException {
        if (Double.isNaN(price) || price == Double.MAX_VALUE) {
            throw new PriceException("Invalid price");
        }
        if (!isOnTick(price)) {
            throw new PriceException("Price " + format(price) + " is not a multiple of the minimum tick " + minTick);
        }
    }

    /** A combo's price, which may be below zero, in the rules' format. */
    public String formatComboPrice(double value, ErrorCodes contract) {
        return value == Double.MAX_VALUE ? null : formatPrice(value, contract);
    }

    public void checkPrice(double price, Component source) throws PriceException {
        validate(price, source);
    }

    public double parsePrice(String text, ErrorCodes contract, boolean strict) throws PriceException {
        return parsePrice(text, contract, strict, false);
    }

    /** The value with the given number of decimals in the pattern's grouping. */
    public String format(double value, int precision, String pattern) {
        java.text.DecimalFormat f = new java.text.DecimalFormat(pattern);
        f.setMinimumFractionDigits(precision);
        f.setMaximumFractionDigits(precision);
        return f.format(value);
    }

    public void validateForContract(double price, ErrorCodes contract, Component source) throws PriceException {
        validate(price, source);
    }

    /** Ten prices on the tick grid around the value. */
    public List getSuggestions(double value, ErrorCodes contract, boolean connected, boolean roundPrices) {
        List result = new ArrayList();
        double step = minTick > 0 ? minTick : Math.pow(10, -digits);
        double base = roundPrices ? round(value) : value;
        for (int i = -5; i < 5; i++) {
            result.add(format(normalize(base + i * step)));
        }
        return result;
    }

    /** Ten prices on the tick grid around the value, for a product that has no contract yet. */
    public List getSuggestions(double value, double last, double bid, double ask, boolean connected, Object contract, boolean roundPrices) {
        return getSuggestions(value, (ErrorCodes) contract, connected, roundPrices);
    }

    public String toString() {
        return getDescription();
    }

    public ArString getPlainSuggestions(double p0, boolean p1) {
        return null;
    }
}

package feature.pm;

import jclient.ErrorCodes;

/**
 * Text of one quote value of a contract: Double.MAX_VALUE (no value) is empty, a whole number has
 * no decimals, any other value has the contract's precision (2 when it has none).
 */
public final class ValueFormatter {
    private ValueFormatter() {
    }

    public static String format(double value, ErrorCodes contract) {
        if (value == Double.MAX_VALUE || Double.isNaN(value)) {
            return "";
        }
        if (value == Math.rint(value) && Math.abs(value) < 1e15) {
            return Long.toString((long)value);
        }
        int precision = contract != null ? contract.getDecimals() : 0;
        if (precision <= 0) {
            precision = 2;
        }
        return String.format(java.util.Locale.US, "%." + precision + "f", value);
    }
}

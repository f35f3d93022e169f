package jclient;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number text for the table cells: format() rounds to two decimals and drops trailing zeros, so 42.0
 * reads "42" and 35.126 reads "35.13". Double.MAX_VALUE (no value) gives an empty text.
 */
public final class DoubleFormatter {
    private DoubleFormatter() {
    }

    public static String format(double value) {
        if (value == Double.MAX_VALUE || Double.isNaN(value) || Double.isInfinite(value)) {
            return "";
        }
        BigDecimal d = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return d.scale() < 0 ? d.setScale(0).toPlainString() : d.toPlainString();
    }
}

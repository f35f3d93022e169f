package jcolumn;

import java.text.DecimalFormat;

/**
 * Formatting shared by the position columns.
 */
public class AbstractPositionColumn {

    private static final ThreadLocal<DecimalFormat> POSITION = ThreadLocal.withInitial(() -> new DecimalFormat("#,##0.####"));
    private static final ThreadLocal<DecimalFormat> AMOUNT = ThreadLocal.withInitial(() -> new DecimalFormat("#,##0.00"));

    /** A position size with thousands separators and no trailing zeros; blank when unknown. */
    public static String formatPosition(double value) {
        if (Double.isNaN(value) || value == Double.MAX_VALUE) {
            return "";
        }
        return POSITION.get().format(value);
    }

    /** An amount with thousands separators and two decimals; blank when unknown. */
    public static String format(double value) {
        if (Double.isNaN(value) || value == Double.MAX_VALUE) {
            return "";
        }
        return AMOUNT.get().format(value);
    }
}

package jcolumn;

import java.text.NumberFormat;

import jclient.Order;

import veldaren.JTSTextField;

/**
 * Sets up the field of a size cell for editing.
 */
public final class QuantityColumn {
    private QuantityColumn() {
    }

    /**
     * Puts the current size in the field, in the given format (a NumberFormat) or plainly; no size
     * (0 or Double.MAX_VALUE) leaves the field empty.
     */
    public static void configure(JTSTextField field, double value, Order order, Object format) {
        if (value == 0.0 || value == Double.MAX_VALUE || Double.isNaN(value)) {
            field.setFormatted("", null);
            return;
        }
        String raw = value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
        String text = format instanceof NumberFormat ? ((NumberFormat) format).format(value) : raw;
        field.setFormatted(text, raw);
    }
}

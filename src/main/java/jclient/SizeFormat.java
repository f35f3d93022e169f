package jclient;

import java.text.NumberFormat;

/**
 * Writes a size or volume: in full with grouping, or shortened with K (thousands) and M
 * (millions).
 */
public class SizeFormat {
    public static final SizeFormat DEFAULT = new SizeFormat();

    public String format(long value, boolean abbreviate) {
        if (abbreviate && Math.abs(value) >= 1000L) {
            double v = value;
            String unit = "K";
            v /= 1000.0;
            if (Math.abs(v) >= 1000.0) {
                v /= 1000.0;
                unit = "M";
            }
            NumberFormat f = NumberFormat.getInstance();
            f.setMaximumFractionDigits(Math.abs(v) >= 100.0 ? 0 : 1);
            return f.format(v) + unit;
        }
        return NumberFormat.getIntegerInstance().format(value);
    }
}

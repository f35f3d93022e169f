// Small stand-in for the outside library com.ib.jolt.ref (number helpers).
package com.ib.jolt.ref;

/**
 * Double.MAX_VALUE marks a missing number; NaN and infinities are not valid either.
 */
public final class DoubleUtil {

    private DoubleUtil() {
    }

    public static boolean isValid(double value) {
        return value != Double.MAX_VALUE && !Double.isNaN(value) && !Double.isInfinite(value);
    }
}

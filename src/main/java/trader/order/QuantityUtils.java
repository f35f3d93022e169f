package trader.order;

/**
 * Size arithmetic of order quantities.
 */
public final class QuantityUtils {
    private QuantityUtils() {
    }

    /** The size rounded down to a whole number of lots; the size itself when the lot is not positive. */
    public static int roundDownToLot(int size, int lot) {
        return lot <= 0 ? size : (size / lot) * lot;
    }
}

package jclient;

/**
 * The offsets an order keeps between its prices: the limit offset of a stop limit order (limit
 * price minus stop price). Double.MAX_VALUE means none.
 */
public class OrderOffsets {
    private double limitOffset = Double.MAX_VALUE;

    public boolean hasLimitOffset() {
        return limitOffset != Double.MAX_VALUE;
    }

    public double getLimitOffset() {
        return limitOffset;
    }

    public void setLimitOffset(double offset) {
        limitOffset = offset;
    }
}

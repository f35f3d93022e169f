package jccp;

/**
 * Kind of market data a subscription or tick is about.
 */
public enum MarketDataType {
    TOP,
    NATIVE_TOP,
    FROZEN_TOP,
    DELAYED_TOP,
    DEEP;

    public boolean isDeep() {
        return this == DEEP;
    }
}

package jfix;

/**
 * The volatility the analytics show: implied, or historical.
 */
public enum VolType {
    VOL_TYPE_IMPLIED, VOL_TYPE_HISTORICAL
}

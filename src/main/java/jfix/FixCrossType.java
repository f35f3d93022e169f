package jfix;

/**
 * How an order is crossed; NONE for an order that is not.
 */
public enum FixCrossType {
    NONE,
    AGENCY,
    PRINCIPAL
}

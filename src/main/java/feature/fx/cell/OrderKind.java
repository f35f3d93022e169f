package feature.fx.cell;

/**
 * Whether an FX order's size is entered in the base currency (DIRECT) or in the quote currency
 * (INVERTED).
 */
public enum OrderKind {
    DIRECT,
    INVERTED
}

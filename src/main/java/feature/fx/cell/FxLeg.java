package feature.fx.cell;

/**
 * The two legs of an FX order: the primary leg is sized in the base currency (a quantity), the
 * secondary leg in the quote currency (an amount).
 */
public enum FxLeg {
    PRIMARY,
    SECONDARY;

    public FxLeg opposite() {
        return (this == PRIMARY) ? SECONDARY : PRIMARY;
    }
}

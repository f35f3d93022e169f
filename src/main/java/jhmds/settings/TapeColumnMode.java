package jhmds.settings;

/**
 * What the tape shows beside its trades: nothing, the national best bid and offer prices, or
 * those prices with their sizes. A mode is known by the columns only it shows.
 */
public enum TapeColumnMode {
    TRADES(null),
    TRADES_AND_NBBO_PRICE(new ColumnDescription[] { ColumnDescriptions.NBBO_PRICE }),
    TRADES_AND_NBBO_PRICE_AND_SIZE(new ColumnDescription[] { ColumnDescriptions.NBBO_SIZE });

    /**
     * The order the modes are recognised in: the mode with the most columns first, trades last
     * (it has no columns of its own).
     */
    public static final TapeColumnMode[] IDENTITY_SEQUENCE = { TRADES_AND_NBBO_PRICE_AND_SIZE, TRADES_AND_NBBO_PRICE, TRADES };

    private final ColumnDescription[] identityColumns;

    TapeColumnMode(ColumnDescription[] identityColumns) {
        this.identityColumns = identityColumns;
    }

    /** The columns only this mode shows; null for trades. */
    public ColumnDescription[] identityColumns() {
        return identityColumns;
    }

    /** The bid and ask columns the mode shows beside the trades. */
    public ColumnDescription[] getColumns() {
        switch (this) {
        case TRADES_AND_NBBO_PRICE:
            return new ColumnDescription[] { ColumnDescriptions.NBBO_PRICE };
        case TRADES_AND_NBBO_PRICE_AND_SIZE:
            return new ColumnDescription[] { ColumnDescriptions.NBBO_PRICE, ColumnDescriptions.NBBO_SIZE };
        default:
            return new ColumnDescription[0];
        }
    }
}

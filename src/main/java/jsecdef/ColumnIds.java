package jsecdef;

/**
 * The columns of the combo strategy filters.
 */
public final class ColumnIds {
    public static final ColumnIdEnum SYMBOL = ColumnIdEnum.SYMBOL;
    public static final ColumnIdEnum STRIKE = ColumnIdEnum.STRIKE;
    public static final ColumnIdEnum RIGHT = ColumnIdEnum.RIGHT;
    public static final ColumnIdEnum OPTION_TYPE = ColumnIdEnum.OPTION_TYPE;
    public static final ColumnIdEnum LOWER_EXPIRY = new ColumnIdEnum("LOWER_EXPIRY", ColumnIdEnum.EXPIRY);
    public static final ColumnIdEnum UPPER_EXPIRY = new ColumnIdEnum("UPPER_EXPIRY", ColumnIdEnum.EXPIRY);
    public static final ColumnIdEnum EXPIRY_RANGE = new ColumnIdEnum("EXPIRY_RANGE");

    private ColumnIds() {
    }
}

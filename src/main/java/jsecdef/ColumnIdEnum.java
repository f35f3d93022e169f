package jsecdef;

/**
 * A column of the security definition tables. A column may read the value of another one (the
 * lower and upper expiry columns both show a definition's expiry).
 */
public class ColumnIdEnum {
    public static final ColumnIdEnum SYMBOL = new ColumnIdEnum("SYMBOL");
    public static final ColumnIdEnum EXPIRY = new ColumnIdEnum("EXPIRY");
    public static final ColumnIdEnum STRIKE = new ColumnIdEnum("STRIKE");
    public static final ColumnIdEnum RIGHT = new ColumnIdEnum("RIGHT");
    public static final ColumnIdEnum OPTION_TYPE = new ColumnIdEnum("OPTION_TYPE");
    public static final ColumnIdEnum EXCHANGE = new ColumnIdEnum("EXCHANGE");
    public static final ColumnIdEnum MULTIPLIER = new ColumnIdEnum("MULTIPLIER");
    public static final ColumnIdEnum TRADING_CLASS = new ColumnIdEnum("TRADING_CLASS");

    private final String name;
    private final ColumnIdEnum field;

    public ColumnIdEnum(String name) {
        this.name = name;
        this.field = this;
    }

    public ColumnIdEnum(String name, ColumnIdEnum field) {
        this.name = name;
        this.field = field;
    }

    public String name() {
        return name;
    }

    /** The column whose value a definition gives for this one. */
    public ColumnIdEnum getField() {
        return field;
    }

    public String toString() {
        return name;
    }
}

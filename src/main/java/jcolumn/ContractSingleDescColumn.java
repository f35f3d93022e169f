package jcolumn;

/**
 * Column showing a contract's description on one line.
 */
public class ContractSingleDescColumn extends Column {

    public static final int ID = 1;

    public ContractSingleDescColumn() {
        super(ID);
        setTitle("Financial Instrument");
    }

    /** The row's description as plain text; empty when the row has none. */
    public String describe(Object row) {
        Object value = valueOf(row);
        return value == null ? "" : value.toString();
    }
}

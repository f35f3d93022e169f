package jcolumn;

/**
 * Column showing a contract's description on one line.
 */
public class ContractSingleDescColumn extends TickerColumn {

    public static final int ID = 1;

    public ContractSingleDescColumn() {
        this(ID, ColumnNode.DEFAULT);
        setTitle("Financial Instrument");
    }

    /** A description column under another id, such as a quote monitor's Symbol. */
    public ContractSingleDescColumn(int id, ColumnNode node) {
        super(id, 0, node);
    }

    /** The row's description as plain text; empty when the row has none. */
    public String describe(Object row) {
        Object value = valueOf(row);
        return value == null ? "" : value.toString();
    }
}

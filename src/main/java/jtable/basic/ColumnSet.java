package jtable.basic;


/**
 * The columns a table model is built from.
 */
public class ColumnSet {

    private final ColumnList columns;

    public ColumnSet(ColumnList columns) {
        this.columns = columns;
    }

    public ColumnList getColumns() {
        return columns;
    }

    /**
     * The first column whose header text equals name, or null.
     */
    public IColumn findColumn(String name) {
        for (IColumn column : columns) {
            if (name != null && name.equals(column.getHeaderText())) {
                return column;
            }
        }
        return null;
    }
}

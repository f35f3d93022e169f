package jtable.basic;

/**
 * The columns of a table model, built up column by column.
 */
public class TableColumns extends ColumnSet {

    public TableColumns() {
        super(new ColumnList());
    }

    public void add(IColumn column) {
        getColumns().add(column);
    }
}

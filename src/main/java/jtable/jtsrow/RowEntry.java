package jtable.jtsrow;

/**
 * A row as a table draws it: the row and its index in the table's model.
 */
public class RowEntry {

    private final Object row;
    private final int index;

    public RowEntry(Object row, int index) {
        this.row = row;
        this.index = index;
    }

    public Object getRow() {
        return row;
    }

    public int getIndex() {
        return index;
    }
}

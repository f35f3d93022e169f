package jclient;

/** A selection made on a row of a grid, by the row's index in the table's view. */
public class RowEvent {
    private final int rowIndex;

    public RowEvent(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public int getRowIndex() {
        return rowIndex;
    }
}

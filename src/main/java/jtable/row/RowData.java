package jtable.row;

/**
 * The data of a table row that a drag carries out of the table.
 */
public interface RowData {
}

package jtable.row;

/**
 * A row shown in a table; only an active row takes part in updates.
 */
public interface TableRow {

    boolean isActive();
}

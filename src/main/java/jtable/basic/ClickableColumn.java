package jtable.basic;

/**
 * Marks a column whose cells react to a click; the table shows a hand cursor over them.
 */
public interface ClickableColumn {
    /** The user clicked the cell of the row. */
    default void onCellClick(TableCellModel model, Object row, java.awt.event.MouseEvent event) {
    }
}

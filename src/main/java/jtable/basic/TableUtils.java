package jtable.basic;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;

/**
 * Repaints a table after its columns or their settings changed.
 */
public class TableUtils {

    private TableUtils() {
    }

    /**
     * Lays out and repaints the table and its header; with structure the model also tells its
     * listeners that the columns changed.
     */
    public static void refresh(JTable table, boolean structure) {
        if (table == null) {
            return;
        }
        if (structure && table.getModel() instanceof AbstractTableModel) {
            ((AbstractTableModel) table.getModel()).fireTableStructureChanged();
        }
        JTableHeader header = table.getTableHeader();
        if (header != null) {
            header.resizeAndRepaint();
        }
        table.revalidate();
        table.repaint();
    }

    /** The column widths, headers and renderers changed. */
    public static void refreshColumns(JTable table, boolean structure) {
        refresh(table, structure);
    }
}

package jtable.basic;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Brings a table's columns in line with its model's columns: header texts, and with resize also
 * the preferred widths.
 */
public class UpdateColumnsTask {

    public static final TableCellRenderer CHECKBOX_RENDERER = new CheckBoxRenderer();

    public static void update(JTable table, boolean resize) {
        if (!(table.getModel() instanceof TableCellModel)) {
            table.getTableHeader().repaint();
            return;
        }
        TableCellModel model = (TableCellModel) table.getModel();
        TableColumnModel columns = table.getColumnModel();
        for (int i = 0; i < columns.getColumnCount(); i++) {
            TableColumn tc = columns.getColumn(i);
            IColumn column = model.getColumn(tc.getModelIndex(), -1);
            if (column == null) {
                continue;
            }
            tc.setHeaderValue(column.getHeaderText());
            if (resize) {
                tc.setPreferredWidth(column.getPreferredWidth());
            }
        }
        table.getTableHeader().resizeAndRepaint();
        table.revalidate();
        table.repaint();
    }

    private static final class CheckBoxRenderer extends JCheckBox implements TableCellRenderer {
        CheckBoxRenderer() {
            setHorizontalAlignment(SwingConstants.CENTER);
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            setSelected(Boolean.TRUE.equals(value));
            setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
            setOpaque(true);
            return this;
        }
    }
}

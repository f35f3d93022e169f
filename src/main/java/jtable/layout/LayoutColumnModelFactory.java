package jtable.layout;

import javax.swing.JComponent;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import jcolumn.Column;
import jcolumn.Layout;

/**
 * Makes the table columns of a layout: one per layout column, in order, with the column's width,
 * header text and header renderer; the column is the table column's identifier.
 */
public class LayoutColumnModelFactory {

    public TableColumnModel createColumnModel(JComponent component, Layout layout, LayoutOptions options) {
        DefaultTableColumnModel model = new DefaultTableColumnModel();
        for (int i = 0; i < layout.getColumns().size(); i++) {
            Column column = (Column) layout.getColumns().get(i);
            TableColumn tc = new TableColumn(i, column.getWidth() > 0 ? column.getWidth() : column.getPreferredWidth());
            tc.setHeaderValue(column.getHeaderText());
            if (column.getHeaderRenderer() != null) {
                tc.setHeaderRenderer(column.getHeaderRenderer());
            }
            tc.setIdentifier(column);
            model.addColumn(tc);
        }
        return model;
    }
}

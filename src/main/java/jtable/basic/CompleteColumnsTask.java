package jtable.basic;

import java.util.List;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Builds a table's column model from a list of columns.
 */
public class CompleteColumnsTask {

    private CompleteColumnsTask() {
    }

    /** One table column a column of the list, at its index; with onlyShown, hidden columns are left out. */
    public static TableColumnModel createColumnModel(List columns, boolean onlyShown) {
        DefaultTableColumnModel model = new DefaultTableColumnModel();
        for (int i = 0; i < columns.size(); i++) {
            IColumn column = (IColumn) columns.get(i);
            if (onlyShown && !column.shown()) {
                continue;
            }
            TableColumn tc = new TableColumn(i, column.getPreferredWidth());
            tc.setHeaderValue(column.getHeaderText());
            if (column instanceof NonEditableColumn && ((NonEditableColumn) column).getHeaderRenderer() != null) {
                tc.setHeaderRenderer(((NonEditableColumn) column).getHeaderRenderer());
            }
            tc.setIdentifier(column);
            model.addColumn(tc);
        }
        return model;
    }
}

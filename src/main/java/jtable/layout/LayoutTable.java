package jtable.layout;

import jtable.basic.GridTable;
import jtable.basic.TableCellModel;

/**
 * Grid table whose columns come from its model's column list.
 */
public class LayoutTable extends GridTable {

    public LayoutTable(TableCellModel model) {
        super(model, model.getColumns().getColumnModel());
    }

    public LayoutTable(TableCellModel model, javax.swing.table.TableColumnModel columnModel) {
        super(model, columnModel);
    }

    private final jclient.LayoutModel layoutModel = new jclient.LayoutModel();

    /** The table's column layout and sort. */
    public jclient.LayoutModel layoutModel() {
        return layoutModel;
    }
}

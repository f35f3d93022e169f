package jclient;

import javax.swing.table.TableColumnModel;

import jtable.basic.GridTable;
import jtable.basic.TableCellModel;

public class CustomTable extends jtable.layout.LayoutTable {
    private GridCellPanel page;

    public CustomTable(GridCellPanel page, TableCellModel model, TableColumnModel columnModel) {
        super(model, columnModel);
        this.page = page;
    }

    /** The page of the table's rows; a table made without one reads its rows from its own model. */
    public synchronized GridCellPanel page() {
        if (page == null) {
            page = new GridCellPanel();
            page.setTable(this);
        }
        return page;
    }

    private final LayoutModel layoutModel = new LayoutModel(this);

    /** The table's model, through which row changes are told. */
    public jclient.DataTableModel dataTableModel() {
        return new jclient.DataTableModel(getModel());
    }

    public LayoutModel layoutModel() {
        return layoutModel;
    }

    static CustomTableSettings _access$800(Object table) {
        return CustomTableSettings.of(table);
    }

    static CustomTableSettings _access$900(Object table) {
        return CustomTableSettings.of(table);
    }
}

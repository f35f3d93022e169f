package feature.dividends;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

import jtable.basic.GridTable;

/**
 * The table of a dividends model, with the columns of its column config.
 */
public class DividendsController {
    private final DividendsModel model;
    private final JTable table;

    public DividendsController(DividendsModel model, TableColumnModel columnConfig) {
        this.model = model;
        this.table = new GridTable(model, columnConfig);
    }

    public DividendsModel getModel() {
        return model;
    }

    public JTable getTable() {
        return table;
    }
}

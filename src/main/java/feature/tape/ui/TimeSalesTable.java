package feature.tape.ui;

import javax.swing.table.TableColumnModel;

import feature.tape.TapeColumnSettings;

import jtable.basic.GridTable;
import jtable.basic.TableAware;
import jtable.basic.TableCellModel;

/**
 * The read-only table of a tape: it shows the rows of its model through the shared column model.
 */
class TimeSalesTable extends GridTable {
    private final TapeColumnSettings columnSettings;

    TimeSalesTable(TableCellModel model, TableColumnModel columnModel, TapeColumnSettings columnSettings) {
        super(model, columnModel);
        this.columnSettings = columnSettings;
        // Models that render by their table learn it here.
        if (model instanceof TableAware) {
            ((TableAware) model).setTable(this);
        }
        setShowGrid(false);
        // Home is the tape's (back to its newest ticks), not the table's first column
        getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_HOME, 0), "none");
    }

    public boolean isReadOnly() {
        return true;
    }
}

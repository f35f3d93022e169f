package feature.tape.ui;

import javax.swing.table.TableColumnModel;

import feature.tape.TapeColumnSettings;

import jtable.basic.TableCellModel;

/**
 * The second table of a tape panel: it shows the data model's fixed rows in the main table's
 * columns.
 */
class MirrorTable extends TimeSalesTable {

    MirrorTable(TableCellModel model, TableColumnModel columnModel, TapeColumnSettings columnSettings) {
        super(model, columnModel, columnSettings);
    }
}

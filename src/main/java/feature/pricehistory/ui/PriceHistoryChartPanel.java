package feature.pricehistory.ui;

import javax.swing.table.TableColumnModel;

import jtable.basic.GridTable;
import jtable.basic.TableCellModel;

/**
 * The price history table as its key and mouse actions reach it: its actions and its header menu.
 */
abstract class PriceHistoryChartPanel extends GridTable {

    PriceHistoryChartPanel(TableCellModel model, TableColumnModel columnModel) {
        super(model, columnModel);
    }

    static PriceHistoryActions getActions(PriceHistoryChartPanel chart) {
        return PriceHistoryTable.hostOf((PriceHistoryTable) chart);
    }

    static ColumnHeaderPopupMenu getMouseHandler(PriceHistoryChartPanel chart) {
        return PriceHistoryTable.headerMenuOf((PriceHistoryTable) chart);
    }
}

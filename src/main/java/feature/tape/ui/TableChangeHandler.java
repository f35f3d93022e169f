/*
 * Reacts to data-model changes of a TapeTimeSalesPanel. When rows exist, it builds a MirrorTable
 * as the bottom table on the first such change and then refreshes the header. The MirrorTable
 * shares the data model and the main table's column model. When the model is empty and a bottom
 * table exists, it removes that table from the holder and revalidates the container.
 */
package feature.tape.ui;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

class TableChangeHandler implements TableModelListener {

    TableChangeHandler(TapeTimeSalesPanel tapetimesalespanel) {
        table = tapetimesalespanel;
    }

    public void tableChanged(TableModelEvent event) {
        if (TapeTimeSalesPanel.getDataModel(table).getRowCount() > 0) {
            if (TapeTimeSalesPanel.getBottomTable(table) == null) {
                // The mirror is created only while no bottom table exists, so later changes reuse
                // it.
                TapeTimeSalesPanel.setBottomTable(table, new MirrorTable(TapeTimeSalesPanel.getDataModel(table), TapeTimeSalesPanel.getTable(table).getColumnModel(), TapeTimeSalesPanel.getContext(table).getColumnSettings()));
                // The selection listener is attached together with creation, so it is added once
                // per mirror.
                TapeTimeSalesPanel.getBottomTable(table).getSelectionModel().addListSelectionListener(new SelectionClearListener(this));
            }
            TapeTimeSalesPanel.refreshHeader(table);
            return;
        } else if (TapeTimeSalesPanel.getBottomTable(table) == null) {
            // An empty model with no bottom table needs no work.
            return;
        }
        TapeTimeSalesPanel.getTableHolder(table).remove(TapeTimeSalesPanel.getBottomTable(table));
        TapeTimeSalesPanel.getTableContainer(table).revalidate();
    }

    final TapeTimeSalesPanel table;
}

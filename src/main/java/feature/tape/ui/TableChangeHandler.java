package feature.tape.ui;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

class TableChangeHandler implements TableModelListener {

    TableChangeHandler(TapeTimeSalesPanel tapetimesalespanel) {
        table = tapetimesalespanel;
    }

    /**
     * A non-empty model gets the mirror table, built lazily on first use and then shown. An empty
     * model removes the mirror only if one was built.
     */
    public void tableChanged(TableModelEvent event) {
        if (TapeTimeSalesPanel.tableModel(table).getRowCount() > 0) {
            if (TapeTimeSalesPanel.mirrorTable(table) == null) {
                TapeTimeSalesPanel.setMirrorTable(table, new MirrorTable(TapeTimeSalesPanel.tableModel(table), TapeTimeSalesPanel.mainTable(table).getColumnModel(), TapeTimeSalesPanel.context(table).getColumnSettings()));
                // The listener clears any selection made in the mirror table.
                TapeTimeSalesPanel.mirrorTable(table).getSelectionModel().addListSelectionListener(new SelectionClearListener(this));
            }
            TapeTimeSalesPanel.showMirrorTable(table);
            return;
        } else if (TapeTimeSalesPanel.mirrorTable(table) == null) {
            return;
        }
        // Removing a component does not relayout by itself, so the content panel is revalidated.
        TapeTimeSalesPanel.tablePanel(table).remove(TapeTimeSalesPanel.mirrorTable(table));
        TapeTimeSalesPanel.contentPanel(table).revalidate();
    }

    final TapeTimeSalesPanel table;
}

/*
 * Keeps the panel's bottom table from holding a selection by clearing any selection as soon as one
 * appears.
 */
package feature.tape.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionClearListener implements ListSelectionListener {

    SelectionClearListener(TableChangeHandler tablechangehandler) {
        handler = tablechangehandler;
    }

    public void valueChanged(ListSelectionEvent e) {
        // A negative row means nothing is selected. Returning here also ends the extra event fired
        // by clearSelection itself.
        if (TapeTimeSalesPanel.getBottomTable(handler.table).getSelectedRow() < 0)
            return;
        else
            TapeTimeSalesPanel.getBottomTable(handler.table).getSelectionModel().clearSelection();
    }

    final TableChangeHandler handler;
}

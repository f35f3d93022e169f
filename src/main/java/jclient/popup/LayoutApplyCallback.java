/*
 * Runs after a table-scope layout is applied. It stores the panel's selected state as the layout
 * flag in the table settings, then fires a data-changed event on the table model.
 */
package jclient.popup;

import jcolumn.Layout;

import jtable.layout.LayoutCallback;

import trader.common.data.table.DataTableHolder;

class LayoutApplyCallback implements LayoutCallback {
    final ColumnLayoutListener listener;

    LayoutApplyCallback(ColumnLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLayout(Layout layout) {
        ColumnPanel.accessClient(listener.panel).getSettings().getTableSettings().setLayoutFlag(listener.panel.isSelected());

        DataTableHolder dataTableModel = ColumnPanel.accessTable(listener.panel);

        boolean dataReturn=PopupFlags.enabled;

        // With PopupFlags.enabled false, a null table holder ends the callback; the layout flag
        // has already been saved either way.
        if (!dataReturn) {
            if (dataTableModel == null) {
                return;
            }
            dataTableModel = ColumnPanel.accessTable(listener.panel);
        }
        dataTableModel.dataTableModel().fireTableDataChanged();
    }
}

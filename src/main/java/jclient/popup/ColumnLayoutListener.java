/*
 * Applies the table-scope layout when the action fires, and passes the layout manager a
 * LayoutApplyCallback that holds this listener.
 */
package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jcolumn.Column;

import jtable.layout.LayoutScope;

class ColumnLayoutListener implements ActionListener {
    final ColumnPanel panel;

    ColumnLayoutListener(ColumnPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        boolean noEvent = PopupFlags.enabled;
        Column column=ColumnPanel.accessColumn(panel);
        // With PopupFlags.enabled false, a null column ends the handler; with the flag true the
        // column is used without that check.
        if (!noEvent) {
            if (column == null) {
                return;
            }
            column = ColumnPanel.accessColumn(panel);
        }
        // Columns that do not support table layout leave the layout manager untouched.
        if (column.supportsTableLayout()) {
            ColumnPanel.layoutManager().applyLayout(LayoutScope.TABLE, ColumnPanel.accessTable(panel),
                    new LayoutApplyCallback(this));
        }
    }
}

package pelbetec.selection;

import feature.group.WindowGroupManager;

import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import jclient.ErrorCodes;

import trader.common.hotkey.HotkeyContext;

/**
 * Follows the selection of a window's table for its hotkeys: the contract of the selected row.
 */
public class SelectionTracker implements ListSelectionListener {
    private final HotkeyContext hotkeys;
    private final Context context;
    private JTable table;
    private WindowGroupManager groupManager;
    private ErrorCodes selected;

    public SelectionTracker(HotkeyContext hotkeys, Context context) {
        this.hotkeys = hotkeys;
        this.context = context;
    }

    public HotkeyContext getHotkeyContext() {
        return hotkeys;
    }

    public Context getContext() {
        return context;
    }

    public void track(JTable table) {
        detach();
        this.table = table;
        table.getSelectionModel().addListSelectionListener(this);
    }

    public void setGroupManager(WindowGroupManager groupManager) {
        this.groupManager = groupManager;
    }

    public WindowGroupManager getGroupManager() {
        return groupManager;
    }

    /** The contract of the selected row, or null. */
    public ErrorCodes getSelected() {
        return selected;
    }

    public void valueChanged(ListSelectionEvent e) {
        if (e.getValueIsAdjusting() || table == null) {
            return;
        }
        int row = table.getSelectedRow();
        Object value = row < 0 ? null : table.getModel().getValueAt(table.convertRowIndexToModel(row), 0);
        selected = value instanceof ErrorCodes ? (ErrorCodes) value : null;
    }

    public void detach() {
        if (table != null) {
            table.getSelectionModel().removeListSelectionListener(this);
            table = null;
        }
        selected = null;
    }
}

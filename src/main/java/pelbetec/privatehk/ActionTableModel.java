package pelbetec.privatehk;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import jutils.Logger;

/** Model for the private hotkey-action table. */
class ActionTableModel extends AbstractTableModel {
    /**
     * These are the filtered rows currently shown. They are rebuilt from the manager's full
     * list on every filter change.
     */
    private final List rows = new ArrayList();
    private String st;
    final SimulationMgr simulation;

    /**
     * Standard constructor
     * @param simMgr the simulation manager
     */
    public ActionTableModel(final SimulationMgr simMgr) {
        super();

        simulation = simMgr;
        // add all items
        rows.addAll(SimulationController.getActions(simMgr));
    }

    /** {@inheritDoc} */
    public int getColumnCount() {
        return 1;
    }

    /** {@inheritDoc} */
    @Override
    public String getColumnName(int column) {
        switch (column) {
        case 0:
            return "Action";
        default:
            return "Unknown";
        }
    }

    /** {@inheritDoc} */
    public int getRowCount() {
        return rows.size();
    }

    /** {@inheritDoc} */
    public Object getValueAt(int rowIndex, int columnIndex) {
        // There is only one column, so columnIndex is ignored.
        return ((PrivateHotkeyAction) rows.get(rowIndex)).getName();
    }

    /**
     * Set the filter string
     * @param st the filter text; an empty one shows all actions
     */
    public void setFilter(final String st) {
        // The matching is a case-insensitive substring test. For example "tick" matches "Simulate
        // Ticks".
        this.st = st;

        // clear current rows
        rows.clear();
        // An empty filter, whether null or "", restores every action.
        if (Logger.isEmpty(st)) {
            rows.addAll(SimulationController.getActions(simulation));
        } else {
            for (PrivateHotkeyAction item : (List<PrivateHotkeyAction>) SimulationController.getActions(simulation)) {
                // get label of the action
                String label = item.getName();
                // does it fit the search string?
                if (label.toLowerCase().contains(st.toLowerCase())) {
                    // add item to filtered items
                    rows.add(item);
                } // if
            } // for
        } // else

        // repaint table
        fireTableDataChanged();
    }

    static List getRows(ActionTableModel model) {
        return model.rows;
    }
}

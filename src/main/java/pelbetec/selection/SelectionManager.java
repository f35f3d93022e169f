package pelbetec.selection;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import trader.common.buttons.ButtonPanel;
import trader.common.data.table.SelectionAware;

/**
 * The selection of a window: the rows selected in its tables, handed to its button panels (their
 * actions act on it) and to its window group.
 */
public class SelectionManager implements SelectionProvider, ListSelectionListener {

    private final Object hotkeys;
    private final Context context;
    private final List<JTable> tables = new ArrayList<JTable>();
    private final List<ButtonPanel> buttonPanels = new ArrayList<ButtonPanel>();
    private Object groupManager;
    private Selection selection;

    public SelectionManager(Object hotkeys, Context context) {
        this.hotkeys = hotkeys;
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Object getHotkeys() {
        return hotkeys;
    }

    public void addTable(JTable table) {
        tables.add(table);
        table.getSelectionModel().addListSelectionListener(this);
        update(table);
    }

    public void addGroupManager(Object groupManager) {
        this.groupManager = groupManager;
    }

    public Object getGroupManager() {
        return groupManager;
    }

    public void addButtonPanel(ButtonPanel panel) {
        buttonPanels.add(panel);
        panel.setSelection(getSelection());
    }

    public void removeButtonPanel(ButtonPanel panel) {
        buttonPanels.remove(panel);
    }

    /** What is selected now: the rows of the table last changed (none before a table came). */
    public synchronized Selection getSelection() {
        if (selection == null) {
            selection = new Selection(tables.isEmpty() ? null : tables.get(0), null);
        }
        return selection;
    }

    public void valueChanged(ListSelectionEvent e) {
        if (e.getValueIsAdjusting()) {
            return;
        }
        for (JTable table : tables) {
            if (table.getSelectionModel() == e.getSource()) {
                update(table);
            }
        }
    }

    private void update(JTable table) {
        Selection next = null;
        if (table instanceof SelectionAware) {
            Selection[] selections = ((SelectionAware) table).getSelections(new RecentAction("select"));
            next = selections.length == 0 ? null : selections[0];
        }
        synchronized (this) {
            selection = next != null ? next : new Selection(table, null);
        }
        for (ButtonPanel panel : new ArrayList<ButtonPanel>(buttonPanels)) {
            panel.setSelection(selection);
        }
    }

    public void destroy() {
        for (JTable table : tables) {
            table.getSelectionModel().removeListSelectionListener(this);
        }
        tables.clear();
        buttonPanels.clear();
    }
}

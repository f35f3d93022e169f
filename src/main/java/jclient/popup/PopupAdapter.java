package jclient.popup;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

/**
 * The right click menu of a table: made when first asked for, its items filled by the subclass,
 * and shown at the click where it is allowed.
 */
public abstract class PopupAdapter extends MouseAdapter {

    private JPopupMenu popup;
    private JTable table;

    protected abstract void createItems();

    public JPopupMenu getPopup() {
        if (popup == null) {
            popup = new JPopupMenu();
            createItems();
        }
        return popup;
    }

    protected void addItem(JComponent item) {
        getPopup().add(item);
    }

    /** The table's mouse clicks open the menu from now on. */
    public void install(JTable table) {
        this.table = table;
        table.addMouseListener(this);
    }

    public JTable getInstalledTable() {
        return table;
    }

    public boolean isPopupAllowed() {
        return true;
    }

    /** The row under the click is selected, unless it already is. */
    protected void preparePopup(MouseEvent event) {
        if (table == null) {
            return;
        }
        java.awt.Point p = javax.swing.SwingUtilities.convertPoint(event.getComponent(), event.getPoint(), table);
        int row = table.rowAtPoint(p);
        if (row >= 0 && !table.isRowSelected(row)) {
            table.setRowSelectionInterval(row, row);
        }
    }

    public void mousePressed(MouseEvent e) {
        maybeShow(e);
    }

    public void mouseReleased(MouseEvent e) {
        maybeShow(e);
    }

    private void maybeShow(MouseEvent e) {
        if (!e.isPopupTrigger()) {
            return;
        }
        JPopupMenu menu = getPopup();
        preparePopup(e);
        if (!isPopupAllowed()) {
            return;
        }
        menu.show(e.getComponent(), e.getX(), e.getY());
    }

    public void destroy() {
        if (table != null) {
            table.removeMouseListener(this);
        }
        if (popup != null) {
            popup.removeAll();
        }
    }
}

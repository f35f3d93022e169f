package jtable.basic;

import javax.swing.JComponent;
import javax.swing.JTable;

/**
 * Keeps a table in step with the component that owns it: after a change the table is laid out
 * and painted again, and it fills its viewport when asked. The handler is what the owner binds
 * the table's rows with.
 */
public class BaseTable {

    protected final JComponent owner;
    protected Object handler;

    public BaseTable(JComponent owner) {
        this.owner = owner;
    }

    public void setHandler(Object handler) {
        this.handler = handler;
    }

    public Object getHandler() {
        return handler;
    }

    protected void updateTable(JTable table, boolean changed, boolean fillrow) {
        table.setFillsViewportHeight(fillrow);
        if (changed) {
            table.revalidate();
        }
        table.repaint();
        if (owner != null) {
            owner.repaint();
        }
    }
}

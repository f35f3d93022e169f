package trader.common.ui;

import java.awt.Window;

import javax.swing.JTable;

import belvalio.AbstractContent;

/**
 * Joins a window's saved content to its table: the content's state is put back into the window
 * (at once, or once the window shows).
 */
public class TableStateBinder {

    /** The state is put back as saved. */
    public static final int DEFAULT_MODE = 0;

    private TableStateBinder() {
    }

    public static void bind(AbstractContent content, JTable table, Window owner, final Runnable restorer, int mode, boolean now) {
        if (content == null || restorer == null) {
            return;
        }
        if (now || owner == null || owner.isShowing()) {
            restorer.run();
            return;
        }
        owner.addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent e) {
                e.getWindow().removeWindowListener(this);
                restorer.run();
            }
        });
    }
}

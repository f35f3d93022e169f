package veldaren.table;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTableUI;

/**
 * Table UI of a tree table: a dirty layout makes the next paint resize the rows to their content.
 */
public class TreeTableUI extends BasicTableUI {

    private boolean layoutDirty;

    public void setLayoutDirty(boolean dirty) {
        layoutDirty = dirty;
    }

    public boolean isLayoutDirty() {
        return layoutDirty;
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        if (layoutDirty) {
            layoutDirty = false;
            table.revalidate();
        }
        super.paint(g, c);
    }
}

package veldaren.table.sparse;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JComponent;

/**
 * A panel that lays out sparse table parts; fields inside it fit themselves to the room it has.
 */
public interface SparseTablePanel {

    /** The panel's size less its insets. */
    default Dimension getAvailableSize() {
        Component c = (Component) this;
        Dimension size = c.getSize();
        if (c instanceof JComponent) {
            Insets in = ((JComponent) c).getInsets();
            return new Dimension(Math.max(0, size.width - in.left - in.right), Math.max(0, size.height - in.top - in.bottom));
        }
        return size;
    }
}

package veldaren.table;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * A table's scroll pane with an overlay (a fixed row) over or under the scrolled rows.
 */
public class OverlayScrollPane extends JPanel {
    private final JScrollPane scrollPane;
    private final Component overlay;
    private final JPanel corner = new JPanel();
    private boolean overlayAtTop = true;

    public OverlayScrollPane(JTable table, Component overlay) {
        super(new BorderLayout());
        this.overlay = overlay;
        scrollPane = new JScrollPane(table, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setCorner(JScrollPane.UPPER_RIGHT_CORNER, corner);
        add(scrollPane, BorderLayout.CENTER);
        placeOverlay();
    }

    public JScrollPane getScrollPane() {
        return scrollPane;
    }

    public JScrollBar getScrollBar() {
        return scrollPane.getVerticalScrollBar();
    }

    /** The corner beside the table header. */
    public JComponent getCornerArea() {
        return corner;
    }

    public boolean isOverlayAtTop() {
        return overlayAtTop;
    }

    public void setOverlayAtTop(boolean top) {
        overlayAtTop = top;
        placeOverlay();
    }

    private void placeOverlay() {
        if (overlay == null) {
            return;
        }
        remove(overlay);
        add(overlay, overlayAtTop ? BorderLayout.NORTH : BorderLayout.SOUTH);
        revalidate();
        repaint();
    }
}

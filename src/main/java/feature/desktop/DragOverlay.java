package feature.desktop;

import javax.swing.JComponent;

/** Transparent component belonging to a {@link DragFriendlyInternalFrame}. */
final class DragOverlay extends JComponent {

    final DragFriendlyInternalFrame content;

    public DragOverlay(DragFriendlyInternalFrame content) {
        this.content = content;
        // Not opaque, so the frame under it stays visible.
        setOpaque(false);
    }

}

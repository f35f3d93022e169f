package scanner.sidecar.vehicle.fields.selector;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Watches the anchor's owner window and closes the popup when the owner is resized, moved or hidden.
 */
class ComponentDismissAdapter extends ComponentAdapter {
    /**
     * Popup to close. Every resize, move or hide of the watched window disposes it at once, with
     * no debounce.
     */
    final AnchoredPopup owner;
    
    ComponentDismissAdapter(AnchoredPopup popup) {
        this.owner = popup;
    }
    
    public void componentResized(ComponentEvent event) {
        this.owner.dispose();
    }

    public void componentMoved(ComponentEvent event) {
        this.owner.dispose();
    }

    public void componentHidden(ComponentEvent event) {
        this.owner.dispose();
    }
}

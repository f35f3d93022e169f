/*
 * Root pane for AnchoredPopup that always installs the basic root pane UI, ignoring the current
 * look and feel.
 */
package scanner.sidecar.vehicle.fields.selector;

import javax.swing.JRootPane;
import javax.swing.plaf.basic.BasicRootPaneUI;

class PopupRootPane extends JRootPane {
    final AnchoredPopup owner;

    PopupRootPane(AnchoredPopup popup) {
        this.owner = popup;
    }

    @Override
    public void updateUI() {
        this.setUI(BasicRootPaneUI.createUI(this));
    }
}

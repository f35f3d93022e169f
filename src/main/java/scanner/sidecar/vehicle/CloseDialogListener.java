/*
 * Closes a popup when an action fires: it looks the popup up through the owning panel's own owner
 * and disposes it, and does not read the stored dialog.
 */
package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseDialogListener implements ActionListener {
    final IndustrySelector dialog;
    final IndustryFilterPanel owner;

    CloseDialogListener(IndustryFilterPanel owner, IndustrySelector dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        IndustrySelector.popupOf(this.owner.owner).dispose();
    }
}

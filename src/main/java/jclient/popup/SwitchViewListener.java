/*
 * Toggles the focused view of the owner's switch-view source when the action fires.
 */
package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jcolumn.ViewSwitcher;

import jtable.basic.FocusTarget;

import trader.common.page.CompressibleView;

class SwitchViewListener implements ActionListener {
    final OwnerPanel owner;

    SwitchViewListener(OwnerPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        boolean dataGap = PopupFlags.enabled;
        FocusTarget focusTarget = OwnerPanel.switchViewSource(owner).getFocusTarget();
        if (!dataGap) {
            if (focusTarget instanceof CompressibleView) {
                focusTarget = OwnerPanel.switchViewSource(owner).getFocusTarget();
                // With PopupFlags.enabled false, a CompressibleView target is asked to switch to
                // its compressed view using the compressed-view source's target id, and success
                // ends the handler. The fallback below uses the switch-view source's id instead.
                if (!dataGap) {
                    if (((CompressibleView) focusTarget).switchToCompressedView(OwnerPanel.compressedViewSource(owner).getTargetId())) {
                        return;
                    }
                    focusTarget = OwnerPanel.switchViewSource(owner).getFocusTarget();
                }
            } else {
                focusTarget = OwnerPanel.switchViewSource(owner).getFocusTarget();
            }
        }
        // Fallback for targets that are not CompressibleView, for targets that declined the
        // switch, and for any target when the flag is true.
        ViewSwitcher.applySwitchedView(focusTarget, OwnerPanel.switchViewSource(owner).getTargetId(), false);
    }
}

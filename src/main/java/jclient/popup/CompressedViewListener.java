/*
 * Switches the focused view of the owner's compressed-view source to its compressed form when the
 * action fires.
 */
package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jcolumn.ViewSwitcher;

import jtable.basic.FocusTarget;

import trader.common.page.CompressibleView;

class CompressedViewListener implements ActionListener {
    final OwnerPanel owner;

    CompressedViewListener(OwnerPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        boolean emptyEvent=PopupFlags.enabled;
        FocusTarget focusTarget = OwnerPanel.compressedViewSource(owner).getFocusTarget();

        // With PopupFlags.enabled false, a focus target that is a CompressibleView is first asked
        // to switch itself for the source's target id, and success ends the handler. Each branch
        // re-reads the focus target from the source before the fallback.
        if (!emptyEvent) {
            if (focusTarget instanceof CompressibleView) {
                focusTarget = OwnerPanel.compressedViewSource(owner).getFocusTarget();
                if (!emptyEvent) {
                    if (((CompressibleView) focusTarget).switchToCompressedView(OwnerPanel.compressedViewSource(owner).getTargetId())) {
                        return;
                    }
                    focusTarget = OwnerPanel.compressedViewSource(owner).getFocusTarget();
                }
            } else {
                focusTarget = OwnerPanel.compressedViewSource(owner).getFocusTarget();
            }
        }
        // Fallback for targets that are not CompressibleView, for targets that declined the
        // switch, and for any target when the flag is true.
        ViewSwitcher.applyCompressedView(focusTarget, OwnerPanel.compressedViewSource(owner).getTargetId(), false);
    }
}

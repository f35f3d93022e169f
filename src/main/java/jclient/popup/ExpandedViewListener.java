/*
 * Switches the focused view of the owner's expanded-view source to its expanded form when the
 * action fires.
 */
package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jcolumn.ViewSwitcher;

import jtable.basic.FocusTarget;

import trader.common.page.CompressibleView;

class ExpandedViewListener implements ActionListener {
    final OwnerPanel owner;

    ExpandedViewListener(OwnerPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        boolean noData=PopupFlags.enabled;

        FocusTarget focusTarget = OwnerPanel.expandedViewSource(owner).getFocusTarget();
        // With PopupFlags.enabled false, a focus target that is a CompressibleView is first asked
        // to expand itself for the source's target id, and success ends the handler. Each branch
        // re-reads the focus target from the source before the fallback.
        if (!noData) {
            if (focusTarget instanceof CompressibleView) {
                focusTarget = OwnerPanel.expandedViewSource(owner).getFocusTarget();
                if (!noData) {
                    if (((CompressibleView) focusTarget).switchToExpandedView(OwnerPanel.expandedViewSource(owner).getTargetId())) {
                        return;
                    }
                    focusTarget = OwnerPanel.expandedViewSource(owner).getFocusTarget();
                }
            } else {
                focusTarget = OwnerPanel.expandedViewSource(owner).getFocusTarget();
            }
        }
        // Fallback for targets that are not CompressibleView, for targets that declined the
        // switch, and for any target when the flag is true.
        ViewSwitcher.applyExpandedView(focusTarget, OwnerPanel.expandedViewSource(owner).getTargetId(), false);
    }
}

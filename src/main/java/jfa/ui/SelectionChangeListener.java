/*
 * Action listener that calls the profile panel's choiceMade only when the profile combo's selected
 * item equals the order panel's default selection.
 */
package jfa.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jutils.Logger;

import trader.order.entry.OrderPanelBase;

class SelectionChangeListener implements ActionListener {
    final ProfileAllocationPanel owner;

    SelectionChangeListener(ProfileAllocationPanel panel) {
        owner = panel;
    }
    @Override
    public void actionPerformed(ActionEvent e) {
        // The selected item is cast to String, so the combo must hold strings.
        if (Logger.isEqual((String) ProfileAllocationPanel.getProfileCombo(owner).getSelectedItem(), OrderPanelBase.DEFAULT_SELECTION)) {
            ProfileAllocationPanel.choiceMade(owner);
        }
    }
}

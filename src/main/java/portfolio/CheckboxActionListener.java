/*
 * Forwards a click on the panel's checkbox to CheckboxPanel.applySelection, passing the box's
 * current selected state.
 */
package portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CheckboxActionListener implements ActionListener {

    final CheckboxPanel owner;

    CheckboxActionListener(CheckboxPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        CheckboxPanel.applySelection(owner, CheckboxPanel.getCheckBox(owner).isSelected());
    }

}

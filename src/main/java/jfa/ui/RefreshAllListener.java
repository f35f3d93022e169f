/*
 * Action listener that re-runs the group panel's group-change handling and then its method-change
 * handling on every event, in that order.
 */
package jfa.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshAllListener implements ActionListener {

    final GroupAllocationPanel owner;

    RefreshAllListener(GroupAllocationPanel panel) {
        owner = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        GroupAllocationPanel.groupChanged(owner);
        GroupAllocationPanel.methodChanged(owner);
    }
}

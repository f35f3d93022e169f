/*
 * Action listener that re-runs only the group panel's method-change handling and leaves out the
 * group-change step.
 */
package jfa.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshListener implements ActionListener{
    
    final GroupAllocationPanel owner;

    RefreshListener(GroupAllocationPanel panel) {
        owner = panel;
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
       GroupAllocationPanel.methodChanged(owner);
    }
}

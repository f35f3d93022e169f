/*
 * Action listener that refreshes the allocation panel's footer on every event, whatever its
 * source.
 */
package jfa.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleListener implements ActionListener {
    
    final AllocationPanel owner;
    
    ToggleListener(AllocationPanel panel) {
        owner = panel;
    }
    @Override
    public void actionPerformed(ActionEvent e) {
        AllocationPanel.refreshFooter(owner);
    }
}

/*
 * Action listener that forwards each event to the group panel's params holder as a groups-modified
 * notification.
 */
package jfa.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GroupsModifyListener implements ActionListener{
    
    final GroupAllocationPanel owner;
    
    GroupsModifyListener(GroupAllocationPanel panel) {
        owner = panel;
    }
    @Override
    public void actionPerformed(ActionEvent ev) {
        GroupAllocationPanel.getParamsHolder(owner).onGroupsModify();
    }

}

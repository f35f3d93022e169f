/*
 * Action listener that forwards each event to the profile panel's params holder as a
 * profiles-modified notification.
 */
package jfa.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProfilesModifyListener implements ActionListener {
    
    final ProfileAllocationPanel owner;
    
    ProfilesModifyListener(ProfileAllocationPanel panel) {
        owner = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ProfileAllocationPanel.getParamsHolder(owner).onProfilesModify();
    }
}

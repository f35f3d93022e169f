/*
 * Profile-record task whose execute saves the profile panel's profiles from its profile combo
 * through the panel's allocation data.
 */
package jfa.ui;

class ProfilesSaveTask implements trader.cm.ProfileRecord {
      
   final ProfileAllocationPanel owner;

   ProfilesSaveTask(ProfileAllocationPanel panel) {
      owner = panel;
   }

   @Override
   public void execute() {
      ProfileAllocationPanel.getAllocationData(owner).saveProfiles(ProfileAllocationPanel.getProfileCombo(owner));
   }
}

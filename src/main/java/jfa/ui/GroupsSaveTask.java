package jfa.ui;

/**
 * Deferred task that saves the owner's groups using its group combo box.
 */
class GroupsSaveTask implements trader.cm.ProfileRecord {
   
   final GroupAllocationPanel owner;

   GroupsSaveTask(GroupAllocationPanel panel) {
      owner = panel;
   }

   @Override
   public void execute() {
      GroupAllocationPanel.getAllocationData(owner).saveGroups(GroupAllocationPanel.getGroupCombo(owner));
   }
}

/*
 * Profile-record callback whose execute hands straight back to the owning panel's refresh method.
 */
package jfa.ui;

class AccountRefreshCallback implements trader.cm.ProfileRecord{

      final ModelAllocationPanel owner;

      AccountRefreshCallback(ModelAllocationPanel panel) {
         owner = panel;
      }

      @Override
      public void execute() {
         owner.refresh();
      }
}

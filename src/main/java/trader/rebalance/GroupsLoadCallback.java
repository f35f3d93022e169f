/*
 * Fills the window's combo box with the loaded group list and only then enables the action button,
 * so enabling it waits on the group reply.
 */
package trader.rebalance;

import javax.swing.DefaultComboBoxModel;

import jalrotor.models.ResultCallback;

import jfa.ChameleonFAController;

class GroupsLoadCallback implements ResultCallback {
	final RebalanceWindow frame;

	GroupsLoadCallback(RebalanceWindow frame) {
		this.frame = frame;
	}

	public void onGroupsLoaded(ChameleonFAController.GroupRequestResult res) {
		RebalanceWindow.getRolloverCombo(frame).setModel(
				new DefaultComboBoxModel(res.getGroups().toArray()));
		RebalanceWindow.getActionButtonStatic(frame).setEnabled(true);
	}

	public void execute(Object result) {
		onGroupsLoaded((ChameleonFAController.GroupRequestResult) result);
	}
}

/*
 * Callback that fills the controller's group combo box with the groups from a group request
 * result.
 */
package feature.optionhedger.rollover;

import jalrotor.models.ResultCallback;

import javax.swing.DefaultComboBoxModel;

import jfa.ChameleonFAController;

class GroupsCallback implements ResultCallback {
	final RolloverController controller;

	GroupsCallback(RolloverController controller) {
		this.controller = controller;
	}

	@Override
	public void execute(Object object) {
		onGroupsLoaded((ChameleonFAController.GroupRequestResult) object);
	}

	public void onGroupsLoaded(ChameleonFAController.GroupRequestResult result){
		// A new model replaces the old one, so the previous entries and selection are dropped.
		RolloverController.groupCombo(controller).setModel(new DefaultComboBoxModel(result.getGroups().toArray()));
	}
}

/*
 * Takes the result of an account request for one owner name, group key and subscription id, and
 * writes it into the controller. It builds a new allocation spec from the returned accounts and
 * clears the group spec. It then adds those accounts to the controller's selected-accounts set and
 * republishes that set through setAccounts as a read-only view.
 */
package feature.optionhedger.rollover;

import jalrotor.models.ResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import talrenex.AllocationSpec;
import talrenex.GroupSpec;

import jfa.ChameleonFAController;

class AccountRequestCallback implements ResultCallback {
	final String ownerName;
	final String groupKey;
	final String subscriptionId;
	final RolloverController controller;

	AccountRequestCallback(RolloverController controller, String someName, String groupKey, String subscriptionId) {
		this.controller = controller;
		this.ownerName = someName;
		this.groupKey = groupKey;
		this.subscriptionId = subscriptionId;
	}

	@Override
	public void execute(Object object) {
		onAccountsReceived((ChameleonFAController.AccountRequestResult) object);
	}

	public void onAccountsReceived(ChameleonFAController.AccountRequestResult result){
		String[] specialAllocationKeys = result.getAccounts();
		// The returned array is copied into a new ArrayList, so the spec's list does not share
		// storage with the array.
		RolloverController.setSpec(controller, new AllocationSpec(ownerName, groupKey, subscriptionId, new ArrayList<String>(Arrays.asList(specialAllocationKeys))));
		RolloverController.setGroupSpec(controller, (GroupSpec) null);
		// addAll keeps any accounts that were already selected, and the unmodifiable view set next
		// shows later changes to that set.
		RolloverController.selectedAccounts(controller).addAll(Arrays.asList(specialAllocationKeys));
		RolloverController.setAccounts(controller, Collections.unmodifiableSet(RolloverController.selectedAccounts(controller)));
	}
}

/*
 * Drives the next load steps once an account group's accounts arrive. It records the group spec
 * and the pending accounts on the window, starts loading positions for those accounts and requests
 * the group's portfolio targets. PositionsLoadCallback and PortfolioLoadCallback carry on from
 * there, and both keep a reference back to this callback and so to its window.
 */
package trader.rebalance;

import feature.optionhedger.write.PositionRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import jalrotor.models.ResultCallback;

import talrenex.AccountGroupSpec;

import jfa.ChameleonFAController;

import obtator.jutils.DebugFlags;

class AccountsLoadCallback implements ResultCallback {
	final String groupName;
	final String profileName;
	final String modelName;
	final RebalanceWindow frame;

	AccountsLoadCallback(RebalanceWindow frame, String groupName,
			String profileName, String modelName) {
		this.frame = frame;
		this.groupName = groupName;
		this.profileName = profileName;
		this.modelName = modelName;
	}

	public void onAccountsLoaded(ChameleonFAController.AccountRequestResult res) {
		int stateFlag = RebalanceProfile.stateFlag;
		String[] accounts = res.getAccounts();
		RebalanceWindow.setActiveOrders(frame, new AccountGroupSpec(groupName, profileName,
				modelName, new ArrayList<String>(Arrays.asList(accounts))));
		RebalanceWindow.setPendingAccounts(frame,
				new HashSet<String>(Arrays.asList(accounts)));
		// PositionsLoadCallback is handed a read-only view, so it can read the window's pending
		// accounts but cannot change them.
		Set pa = Collections.unmodifiableSet(RebalanceWindow
				.getPendingAccounts(frame));
		Set taxMode = RebalanceWindow.toAccountSpecsStatic(frame, pa);
		// The request gets its own copy of the account specs, while the loader below is given the
		// original set.
		PositionRequest cb = new PositionRequest(new HashSet(taxMode),
				new PositionsLoadCallback(this, pa));
		RebalanceWindow.getClientStatic(frame).getPositionLoader()
				.load(taxMode, cb);
		RebalanceWindow.getHotkeyListener(frame).request(
				RebalanceWindow.getActiveOrdersStatic(frame),
				new PortfolioLoadCallback(this));
		RebalanceWindow.clearPortfolioStateStatic(frame);
		if (DebugFlags.enabled) {
			stateFlag++;
			RebalanceProfile.stateFlag = stateFlag;
		}
	}

	public void execute(Object result) {
		onAccountsLoaded((ChameleonFAController.AccountRequestResult) result);
	}
}

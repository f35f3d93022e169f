/*
 * Handles a loaded list of account ids. It rebuilds the controller's account list as specs of one
 * account type and writes that list through the session's account writer. A reload then follows
 * twice: once from RolloverDoneListener when the write reports done, and once from
 * RolloverDoneRunnable, which is posted through Logger.invokeLater as soon as the write has
 * started.
 */
package feature.optionhedger.rollover;

import feature.optionhedger.write.AccountWriteRequest;

import jalrotor.def.AccountSpec;
import jalrotor.models.ResultCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import jutils.Logger;

class RolloverAccountsCallback implements ResultCallback {

	final String accountType;
	final boolean reloadAfter;
	final RolloverController controller;

	RolloverAccountsCallback(RolloverController controller, String accountType, boolean reloadAfter) {
		this.controller = controller;
		this.accountType = accountType;
		this.reloadAfter = reloadAfter;
	}

	@Override
	public void execute(Object object) {
		onAccountsLoaded((ArrayList) object);
	}

	public void onAccountsLoaded(ArrayList accounts) {
		// Clearing, refilling and writing all happen under the list's lock, so the load task,
		// which copies the list under the same lock, never sees a half-built list.
		synchronized (RolloverController.accounts(controller)) {
			RolloverController.clearAccounts(controller);
			for (String accountId : (ArrayList<String>) accounts) {
				RolloverController.accounts(controller).add(new AccountSpec(accountId, accountType));
                // When MODE is nonzero, only the first id is added.
                if (RolloverController.MODE != 0) {
                	break;
                }
			}
			AccountWriteRequest writeListener = new AccountWriteRequest(new HashSet(RolloverController.accounts(controller)),
					new RolloverDoneListener(this));

			RolloverController.getSession().getAccountWriter().write(Collections.unmodifiableList(RolloverController.accounts(controller)),
					writeListener);
		}
		Logger.invokeLater(new RolloverDoneRunnable(this));
	}
}

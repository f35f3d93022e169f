/*
 * Account listener that posts a new AccountUpdateTask, built around this handler, through
 * Logger.post for every account change event.
 */
package veldaren;

import jalrotor.AccountEvent;
import jalrotor.AccountListenerBase;
import jutils.Logger;

/**
 * Posts an {@link AccountUpdateTask} when the account changes.
 */
class AccountChangeHandler extends AccountListenerBase {

	final AccountOwner owner;

	AccountChangeHandler(final AccountOwner combo) {
		this.owner = combo;
	}

	@Override
	public void onAccountChanged(final AccountEvent e) {
		Logger.post(new AccountUpdateTask(this));
	}

}

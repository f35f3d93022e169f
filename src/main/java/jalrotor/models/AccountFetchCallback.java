/*
 * Merges the model set of one account into a result set shared with the callbacks for the other
 * accounts of the same group request. It then drops this account from the shared pending set, and
 * fires the final callback with the whole result once nothing is pending.
 */
package jalrotor.models;

import java.util.Set;

import jutils.Logger;

class AccountFetchCallback implements ModelCallback {
	
	final String accountName;
	final Set loaded;
	final Set pending;
	final ModelCallback callback;
	final ModelManager manager;
	
	AccountFetchCallback(ModelManager manager, String accountName, Set loaded, Set unloaded, ModelCallback callback) {
		this.manager = manager;
		this.accountName = accountName;
		this.loaded = loaded;
		this.pending = unloaded;
		this.callback = callback;
	}

	public void onModelsLoaded(Set models) {
		Logger.logFormatted(" account list are %s %s", new Object[]{accountName, models});
		// The lock keeps the add and the removal together when callbacks for several accounts
		// arrive at once.
		synchronized (loaded) {
			loaded.addAll(models);
			pending.remove(accountName);
		}
		if (pending.isEmpty()) {
			callback.execute(loaded);
		}
	}

	public void execute(Object arg0) {
		onModelsLoaded((Set)arg0);
	}

}

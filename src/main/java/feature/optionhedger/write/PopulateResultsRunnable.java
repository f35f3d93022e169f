/*
 * Clears the busy state of the owner's options table, logs the subscription's accounts and sets
 * the owner to populate its columns on startup.
 */
package feature.optionhedger.write;

import jutils.Logger;

class PopulateResultsRunnable implements Runnable {
	
	final ChameleonSubscription parent;
	
	PopulateResultsRunnable(ChameleonSubscription parent) {
		this.parent = parent;
	}

	public void run() {
		WriteOptions.setBusy(WriteOptions.getOptionsTrl(parent.details.owner), false);
		Logger.log("WriteOptions-sendChameleonSubscription: populating results, accounts=" + parent.details.accounts);

		WriteOptions.setPopulateColumnsOnStartup(parent.details.owner, true);
	}
	
}

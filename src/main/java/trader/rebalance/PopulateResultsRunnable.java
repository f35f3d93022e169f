/*
 * Logs the pending accounts and applies the account statuses to the window, which it reaches
 * through the chain of callbacks that created this runnable.
 */
package trader.rebalance;

import jutils.Logger;

class PopulateResultsRunnable implements Runnable {
	final PositionsLoadCompleteCallback parent;

	PopulateResultsRunnable(PositionsLoadCompleteCallback parent) {
		this.parent = parent;
	}

	public void run() {
		Logger.log("RebalanceFrame-initSelectedChamGroupAndLoadPositions: populating results, accounts="
				+ parent.parent.accounts);
		RebalanceWindow.applyAccountStatusesStatic(parent.parent.parent.frame);
	}
}

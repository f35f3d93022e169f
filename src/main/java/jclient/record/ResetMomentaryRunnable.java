/*
 * Deferred task that clears a market record's momentary state to NONE and then refreshes the
 * record.
 */
package jclient.record;

import jclient.IRecObservable$MomentarilyType;

class ResetMomentaryRunnable implements Runnable {
	final MarketRecord owner;
	
	ResetMomentaryRunnable(MarketRecord owner) {
		this.owner = owner;
	}
	
	public void run() {
		MarketRecord.setMomentarily(owner, IRecObservable$MomentarilyType.NONE);
		MarketRecord.refresh(owner);
	}
}

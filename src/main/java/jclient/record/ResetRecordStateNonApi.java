/*
 * Works like ResetRecordState but also clears the frozen mark. The record leaves live state, is
 * unfrozen and refreshed, then access-level listeners get FROZEN and all NON_API observers are
 * notified.
 */
package jclient.record;

import jclient.IRecObservable$ObserverType;
import jclient.IRecObservable$Scope;
import jclient.RecordElement;

class ResetRecordStateNonApi implements RecordChangeListener {

	@Override
	public void apply(RecordElement rec) {
		MarketRecord rec2 = (MarketRecord)rec;
		
		MarketRecord.setLive(rec2, false);
		
		MarketRecord.setFrozen(rec2, false);
		MarketRecord.refresh(rec2);

		MarketRecord.observable(rec2).fireAccessLevelChanged(IAccessLevelListener$Action.FROZEN);			
		MarketRecord.observable(rec2).notifyObservers(IRecObservable$Scope.NON_API, IRecObservable$ObserverType.ALL);
	}
}

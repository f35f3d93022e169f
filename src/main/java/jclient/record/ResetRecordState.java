/*
 * Change action that takes a market record out of live state and refreshes it. It then reports
 * FROZEN to access-level listeners and notifies every observer in the NON_API scope.
 */
package jclient.record;

import jclient.IRecObservable$ObserverType;
import jclient.IRecObservable$Scope;
import jclient.RecordElement;

class ResetRecordState implements RecordChangeListener {

	@Override
	public void apply(RecordElement rec) {
		MarketRecord rec2 = (MarketRecord)rec;
		
		MarketRecord.setLive(rec2, false);
		MarketRecord.refresh(rec2);

		MarketRecord.observable(rec2).fireAccessLevelChanged(IAccessLevelListener$Action.FROZEN);
		MarketRecord.observable(rec2).notifyObservers(IRecObservable$Scope.NON_API, IRecObservable$ObserverType.ALL);
	}
}

/*
 * Change action that casts its attachment to MarketRecord, marks it frozen and refreshes it, then
 * tells access-level listeners with the FROZEN action.
 */
package jclient.record;

import jclient.RecordElement;

class FreezeRecordAction implements RecordChangeListener {

	@Override
	public void apply(RecordElement attachment) {
		MarketRecord rec = (MarketRecord)attachment;
		
		MarketRecord.setFrozen(rec, true);
		MarketRecord.refresh(rec);
		
		MarketRecord.observable(rec).fireAccessLevelChanged(IAccessLevelListener$Action.FROZEN);			
	}
}

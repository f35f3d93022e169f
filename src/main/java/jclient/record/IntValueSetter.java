/*
 * Visitor that writes one fixed int, captured at construction, into every visited quote record
 * through the given snapshot market data field.
 */
package jclient.record;

import jclient.QuoteRecord;

import jutils.Visitor;

class IntValueSetter implements Visitor {
	
	final SnapshotMarketData snapData;
	final int val; 
	final RecordValueReader owner;
	
	IntValueSetter(RecordValueReader owner, SnapshotMarketData snapData, int val) {
		this.owner = owner;
		this.snapData = snapData;
		this.val = val;
	}
	
	public void visit(QuoteRecord rec) {
		snapData.value(rec, val);
	}
	
	public void visit(Object object) {
		visit((QuoteRecord)object);			
	}
}

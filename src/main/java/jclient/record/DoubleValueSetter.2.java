package jclient.record;

import jclient.QuoteRecord;

import jutils.Visitor;

/**
 * Visitor that writes one double to each visited record through the snapshot. Any visited object
 * must be a QuoteRecord.
 */
class DoubleValueSetter implements Visitor {
	
	final SnapshotMarketData snapData;
	final double val;
	final RecordValueReader owner;

	DoubleValueSetter(RecordValueReader owner, SnapshotMarketData snapData, double val) {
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

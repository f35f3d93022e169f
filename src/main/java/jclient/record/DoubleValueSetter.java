package jclient.record;

import jclient.MarketRecord;
import jclient.QuoteRecord;

import jutils.Action;
import jutils.Visitor;

/**
 * Sets a fixed display value on each record it runs against, or, as a visitor, writes one double
 * to each visited record through the snapshot (any visited object must be a QuoteRecord). The
 * owners are kept but not read here.
 */
class DoubleValueSetter implements Action<MarketRecord>, Visitor {
	final double value;
	final RecordFieldUpdater owner;
	final SnapshotMarketData snapData;
	final RecordValueReader reader;

	DoubleValueSetter(RecordFieldUpdater owner, double value) {
		this.owner = owner;
		this.value = value;
		this.snapData = null;
		this.reader = null;
	}

	DoubleValueSetter(RecordValueReader owner, SnapshotMarketData snapData, double val) {
		this.reader = owner;
		this.snapData = snapData;
		this.value = val;
		this.owner = null;
	}

	public void execute(MarketRecord record) { 
		record.setDisplayValue(value);
	}

	public void visit(QuoteRecord rec) {
		snapData.value(rec, value);
	}

	public void visit(Object object) {
		visit((QuoteRecord)object);			
	}
}

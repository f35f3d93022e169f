/*
 * Reads and writes snapshot market data fields on the quote records of a RecordHub. Reads look up
 * the record that matches a keep-alive preference and return a fallback when it is missing. Writes
 * visit every record of the hub with a value-setting visitor and can fire one change event
 * afterwards.
 */
package jclient.record;

import jccp.MarketDataType;

import jclient.QuoteRecord;

class RecordValueReader implements SnapshotMarketDataListener {
	
	private final RecordHub owner;
	
	private RecordValueReader(RecordHub owner) {		
		this.owner = owner;
	}

	/**
	 * A missing record gives Integer.MAX_VALUE, otherwise the field's int value; the 1/0 marker is
	 * only returned as is with MarketRecord.FLAG set.
	 */
	public int extractInt(SnapshotMarketData snapData, KeepAlivePreference keepAlivePreference) {
		QuoteRecord record = owner.recordFor(keepAlivePreference);
		int result = QuoteRecord.isMissing(record) ? 1 : 0;
		
		if (!MarketRecord.FLAG) {
			result = result == 0 ? snapData.intValue(record) : Integer.MAX_VALUE;
		}
		
		return result;
	}

	/**
	 * A missing record yields Double.MAX_VALUE as the fallback, where extractString and
	 * extractObject give null.
	 */
	public double extractDouble(SnapshotMarketData snapData, KeepAlivePreference keepAlivePreference) {
		QuoteRecord record = owner.recordFor(keepAlivePreference);
		
		if (QuoteRecord.isMissing(record)) {
			return Double.MAX_VALUE;
		}
		
		return snapData.doubleValue(record);
	}

	public String extractString(SnapshotMarketData snapData, KeepAlivePreference keepAlivePreference) {
		QuoteRecord record = owner.recordFor(keepAlivePreference);

		if (QuoteRecord.isMissing(record)) {
			return null;
		} 
		
		return snapData.displayValue(record);
	}

	public Object extractObject(SnapshotMarketData snapData, KeepAlivePreference keepAlivePreference) {
		QuoteRecord record = owner.recordFor(keepAlivePreference);
		
		if (MarketRecord.FLAG) {
			return record;
		}
		
		if (QuoteRecord.isMissing(record)) {
			return null;
		}
		
		return snapData.tooltipValue(record);
	}

	/**
	 * The boolean decides whether listeners get one fireChanged after all records are written, so
	 * a caller can batch several writes and fire once.
	 */
	public void setDouble(final SnapshotMarketData snapData, final double val, boolean b) {
		if (MarketRecord.FLAG) {
			owner.fireChanged();
			return;
		}
		
		RecordHub.forEachRecord(owner, new DoubleValueSetter(this, snapData, val));
		
		if (b) {
			owner.fireChanged();
		}
	}

	@Override
	public void setInt(final SnapshotMarketData snapData, final int val, boolean b) {
		if (MarketRecord.FLAG) {
			owner.fireChanged();
			return;
		}		
		
		RecordHub.forEachRecord(owner, new IntValueSetter(this, snapData, val));
		
		if (b) {
			owner.fireChanged();
		}
	}
	
	public void setType(final MarketDataType type) {
		RecordHub.forEachRecord(owner, new TypeSpecificUpdater(this, type));
	}

	RecordValueReader(RecordHub owner, RecordToggleListener unused) {
		this(owner);
	}
}

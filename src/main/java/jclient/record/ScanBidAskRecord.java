package jclient.record;

import jclient.MarketRecord;

/**
 * Tracks the scan bid/ask prices and their sizes.
 */
public class ScanBidAskRecord extends TrackedRecord {

	/**
	 * Reports a change when either the prices or the sizes have changed.
	 */
	public boolean hasUpdates() {
		boolean skip = Config.shortCircuit;
		boolean changed = hasChanged();
		if (!skip) {
			if (!changed) {
				changed = hasSizeChanged();
			}
		}
		return changed;
	}

	public ScanBidAskRecord(MarketRecord rec) {
		super(rec, 
				RecordChangeEnum.CTT_SCAN_BID, RecordChangeEnum.CTT_SCAN_ASK,
				RecordChangeEnum.CTT_SCAN_BID_SIZE, RecordChangeEnum.CTT_SCAN_ASK_SIZE);
	}

}

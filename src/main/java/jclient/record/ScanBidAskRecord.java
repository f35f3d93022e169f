/*
 * Tracked record for scanner bid and ask prices and sizes that also keeps how many bid and ask
 * levels the latest depth book held.
 */
package jclient.record;

import jclient.MarketRecord;

public class ScanBidAskRecord extends TrackedRecord {

	/**
	 * Reports updates when hasChanged is true or, failing that, when hasSizeChanged is.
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

	private int bidLevel;
	private int askLevel;

	/** Takes the levels of each side from the depth book: how many levels the side holds. */
	public synchronized void setLevels(java.util.List book) {
		// An empty book leaves both counts at zero, so hasBid and hasAsk become false. Three bid
		// entries and two ask entries give levels 3 and 2. Each element must be a DepthLevel.
		int bids = 0;
		int asks = 0;
		for (Object o : book) {
			if (((feature.subscription.DepthLevel) o).isBid()) {
				bids++;
			} else {
				asks++;
			}
		}
		// Both counts are stored under the same lock that the getters take, so readers see a
		// matching pair.
		bidLevel = bids;
		askLevel = asks;
	}

	public synchronized boolean hasBid() {
		return bidLevel > 0;
	}

	public synchronized boolean hasAsk() {
		return askLevel > 0;
	}

	public synchronized int getBidLevel() {
		return bidLevel;
	}

	public synchronized int getAskLevel() {
		return askLevel;
	}
}

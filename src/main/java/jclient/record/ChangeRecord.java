package jclient.record;

import jclient.QuoteRecord;

/**
 * A quote record seen through the kinds of change it reports (up to five slots, NONE for unused
 * ones), with the native values a market record delegates to: close price and text, last time, the
 * market rules and the crossed, limited, expired and stale states.
 */
public class ChangeRecord {
	private final QuoteRecord record;
	private final RecordChangeEnum[] kinds;
	private volatile double closePrice = Double.MAX_VALUE;
	private volatile long lastTime;
	private volatile jmarketrules.MarketRules marketRules;
	private volatile boolean crossed;
	private volatile boolean limited;
	private volatile boolean expired;
	private volatile boolean stale;

	public ChangeRecord(QuoteRecord record, RecordChangeEnum... kinds) {
		this.record = record;
		this.kinds = kinds.clone();
	}

	public QuoteRecord getRecord() {
		return record;
	}

	/** Whether this record reports changes of the kind. */
	public boolean reports(RecordChangeEnum kind) {
		for (RecordChangeEnum k : kinds) {
			if (k == kind && k != RecordChangeEnum.NONE) {
				return true;
			}
		}
		return false;
	}

	public double getClosePrice() {
		return closePrice;
	}

	public void setClosePrice(double closePrice) {
		this.closePrice = closePrice;
	}

	/** The close price as text, null while there is none. */
	public String getCloseText() {
		return closePrice == Double.MAX_VALUE ? null : jclient.DoubleFormatter.format(closePrice);
	}

	public long getLastTime() {
		return lastTime;
	}

	public void setLastTime(long lastTime) {
		this.lastTime = lastTime;
	}

	public jmarketrules.MarketRules getMarketRules() {
		return marketRules;
	}

	public void setMarketRules(jmarketrules.MarketRules marketRules) {
		this.marketRules = marketRules;
	}

	public boolean isCrossed() {
		return crossed;
	}

	public boolean isLimited() {
		return limited;
	}

	public boolean isExpired() {
		return expired;
	}

	public boolean isStale() {
		return stale;
	}

	public void setStates(boolean crossed, boolean limited, boolean expired, boolean stale) {
		this.crossed = crossed;
		this.limited = limited;
		this.expired = expired;
		this.stale = stale;
	}
}

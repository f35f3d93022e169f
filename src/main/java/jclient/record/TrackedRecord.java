package jclient.record;

/**
 * A market record whose bid, ask and their sizes are tracked for change under the given change
 * kinds; hasChanged and hasSizeChanged report (and clear) a change since the last look.
 */
public class TrackedRecord {
	private final jclient.MarketRecord record;
	private final RecordChangeEnum[] kinds;
	private double value = Double.MAX_VALUE;
	private boolean changed;
	private boolean sizeChanged;

	public TrackedRecord(jclient.MarketRecord record, RecordChangeEnum... kinds) {
		this.record = record;
		this.kinds = kinds.clone();
	}

	public jclient.MarketRecord getRecord() {
		return record;
	}

	public synchronized void setValue(double value) {
		if (value != this.value) {
			this.value = value;
			changed = true;
		}
	}

	public synchronized double getValue() {
		return value;
	}

	public synchronized void markSizeChanged() {
		sizeChanged = true;
	}

	protected synchronized boolean hasChanged() {
		boolean c = changed;
		changed = false;
		return c;
	}

	protected synchronized boolean hasSizeChanged() {
		boolean c = sizeChanged;
		sizeChanged = false;
		return c;
	}
}

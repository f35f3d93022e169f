package jclient;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import jccp.MarketDataType;

/**
 * The quote state of one contract kept for a page: three numeric values (primary, secondary,
 * tertiary) and one whole number that the snapshot fields are stored in, and the flags of its
 * subscription (enabled, flagged, simple, initialized, pending update, subscribed and requested
 * data types).
 */
public class QuoteRecord {
	private double primaryValue = Double.MAX_VALUE;
	private double secondaryValue = Double.MAX_VALUE;
	private double tertiaryValue = Double.MAX_VALUE;
	private int intField = Integer.MAX_VALUE;
	private boolean enabled = true;
	private boolean flagged;
	private boolean simple;
	private boolean initialized;
	private boolean pendingUpdate;
	private final Set<MarketDataType> subscribed = EnumSet.noneOf(MarketDataType.class);
	private final Set<MarketDataType> requested = EnumSet.noneOf(MarketDataType.class);
	private final List<Object> attached = new CopyOnWriteArrayList<Object>();

	/** A record that is null stands for a contract with no quote. */
	public static boolean isMissing(QuoteRecord record) {
		return record == null;
	}

	public synchronized double getPrimaryValue() {
		return primaryValue;
	}

	public synchronized void setPrimaryValue(double value) {
		primaryValue = value;
		pendingUpdate = true;
	}

	public synchronized double getSecondaryValue() {
		return secondaryValue;
	}

	public synchronized void setSecondaryValue(double value) {
		secondaryValue = value;
		pendingUpdate = true;
	}

	public synchronized double getTertiaryValue() {
		return tertiaryValue;
	}

	public synchronized void setTertiaryValue(double value) {
		tertiaryValue = value;
		pendingUpdate = true;
	}

	public synchronized int getIntField() {
		return intField;
	}

	public synchronized void setIntField(int value) {
		intField = value;
		pendingUpdate = true;
	}

	/** Takes the primary value as the one shown (the secondary is kept). */
	public synchronized void applyPrimaryType() {
		pendingUpdate = false;
	}

	/** Shows the secondary value in place of the primary. */
	public synchronized void applySecondaryType() {
		primaryValue = secondaryValue;
		pendingUpdate = false;
	}

	public synchronized boolean hasPendingUpdate() {
		return pendingUpdate;
	}

	public synchronized void clearPendingUpdate() {
		pendingUpdate = false;
	}

	public synchronized boolean isEnabled() {
		return enabled;
	}

	public synchronized void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public synchronized boolean isFlagged() {
		return flagged;
	}

	public synchronized void setFlagged(boolean flagged) {
		this.flagged = flagged;
	}

	public synchronized boolean isSimple() {
		return simple;
	}

	public synchronized void setSimple(boolean simple) {
		this.simple = simple;
	}

	public synchronized boolean isInitialized() {
		return initialized;
	}

	public synchronized void setInitialized(boolean initialized) {
		this.initialized = initialized;
	}

	/** Marks the data type subscribed or not; initialize also marks the record initialized. */
	public synchronized void setSubscribed(boolean on, MarketDataType type, boolean initialize) {
		if (on) {
			subscribed.add(type);
		} else {
			subscribed.remove(type);
		}
		if (initialize) {
			initialized = true;
		}
	}

	public synchronized boolean isSubscribed(MarketDataType type) {
		return subscribed.contains(type);
	}

	public synchronized void setRequested(boolean on, MarketDataType type) {
		if (on) {
			requested.add(type);
		} else {
			requested.remove(type);
		}
	}

	public synchronized boolean isRequested(MarketDataType type) {
		return requested.contains(type);
	}

	/** Keeps an object (a subscriber) with the record. */
	public void attach(Object subscriber) {
		if (!attached.contains(subscriber)) {
			attached.add(subscriber);
		}
	}

	public void detach(Object subscriber) {
		attached.remove(subscriber);
	}

	private final java.util.Map<jclient.record.SnapshotMarketData, Number> snapshot =
			new java.util.EnumMap<jclient.record.SnapshotMarketData, Number>(jclient.record.SnapshotMarketData.class);

	/** The value of a snapshot field, or null while there is none. */
	public synchronized Number getSnapshot(jclient.record.SnapshotMarketData field) {
		return snapshot.get(field);
	}

	public synchronized void putSnapshot(jclient.record.SnapshotMarketData field, Number value) {
		snapshot.put(field, value);
		pendingUpdate = true;
	}
}

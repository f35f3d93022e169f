package jclient.record;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import jccp.MarketDataType;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.QuoteRecord;

import jutils.Visitor;

/**
 * The quote records of one contract, one per keep-alive preference (AS_IS is the contract's own
 * record; the others share it until given their own), and who hears of their access level.
 */
public class RecordHub extends jclient.MarketContext {
	private static final MarketDataType[] SUBSCRIBED_TYPES = { MarketDataType.TOP, MarketDataType.FROZEN_TOP, MarketDataType.DELAYED_TOP };

	private final ErrorCodes source;
	private final Map<KeepAlivePreference, QuoteRecord> records = new EnumMap<KeepAlivePreference, QuoteRecord>(KeepAlivePreference.class);
	private final RecordObservable observable = new RecordObservable();

	public RecordHub(ErrorCodes source) {
		this.source = source;
		records.put(KeepAlivePreference.AS_IS, new QuoteRecord());
	}

	public synchronized QuoteRecord recordFor(KeepAlivePreference preference) {
		if (preference == KeepAlivePreference.NONE) {
			return null;
		}
		QuoteRecord r = records.get(preference);
		return r != null ? r : records.get(KeepAlivePreference.AS_IS);
	}

	/** Gives the preference a record of its own. */
	public synchronized void setRecord(KeepAlivePreference preference, QuoteRecord record) {
		records.put(preference, record);
	}

	static ClientApplication application() {
		return ClientApplication.getInstance();
	}

	static ErrorCodes sourceOf(RecordHub hub) {
		return hub.source;
	}

	static QuoteRecord recordOf(RecordHub hub) {
		return hub.recordFor(KeepAlivePreference.AS_IS);
	}

	static RecordObservable observableOf(RecordHub hub) {
		return hub.observable;
	}

	/** The market data types a hub subscribes its records to. */
	static MarketDataType[] marketDataTypes() {
		return SUBSCRIBED_TYPES.clone();
	}

	/** Visits each distinct record of the hub once. */
	static void forEachRecord(RecordHub hub, Visitor visitor) {
		List<QuoteRecord> distinct = new ArrayList<QuoteRecord>();
		synchronized (hub) {
			for (QuoteRecord r : hub.records.values()) {
				if (r != null && !distinct.contains(r)) {
					distinct.add(r);
				}
			}
		}
		for (QuoteRecord r : distinct) {
			visitor.visit(r);
		}
	}

	/** Tells the observers of the scope and type that the records changed. */
	void notifyScope(jclient.IRecObservable$Scope scope, jclient.IRecObservable$ObserverType type) {
		observable.notifyObservers(scope, type);
	}

	/** Tells every observer that the records changed. */
	public void fireChanged() {
		observable.notifyObservers(jclient.IRecObservable$Scope.ALL, jclient.IRecObservable$ObserverType.ALL);
	}

	private volatile Quote topQuote = Quote.DEFAULT;
	private final Map<MarketDataType, java.util.Set<SnapshotMarketData>> nativeFields = new java.util.concurrent.ConcurrentHashMap<MarketDataType, java.util.Set<SnapshotMarketData>>();

	/** The hub that feeds the native top of the book. */
	static RecordHub getFeed(RecordHub hub) {
		return hub;
	}

	public Quote getTopQuote() {
		return topQuote;
	}

	public void setTopQuote(Quote quote) {
		topQuote = quote == null ? Quote.DEFAULT : quote;
	}

	/** Whether the data of the type carried the field itself. */
	public boolean hasData(MarketDataType type, SnapshotMarketData field) {
		java.util.Set<SnapshotMarketData> fields = nativeFields.get(type);
		return fields != null && fields.contains(field);
	}

	public void setHasData(MarketDataType type, SnapshotMarketData field) {
		nativeFields.computeIfAbsent(type, t -> java.util.concurrent.ConcurrentHashMap.newKeySet()).add(field);
	}

	/** A listener that switches the hub's notifications with a toggle. */
	public torlerel.ToggleListener toggleListener() {
		return new RecordToggleListener(this);
	}
}

package jclient.record;

import java.util.EnumSet;
import java.util.Set;

import jccp.MarketDataType;

import jclient.MarketDataRow;

/**
 * The market data subscription of one row: the row it serves, the data types it is subscribed
 * to, the consumer its data goes to, and who hears of its access level.
 */
public class DataSubscription extends jclient.MarketDataSubscription {
	private final MarketDataRow row;
	private final Set<MarketDataType> types = EnumSet.noneOf(MarketDataType.class);
	private final RecordObservable accessLevel = new RecordObservable();
	private volatile MarketDataConsumer consumer;
	private final jclient.ErrorCodes contract;

	public DataSubscription(MarketDataRow row) {
		this.row = row;
		this.contract = null;
	}

	/** The subscription of a contract's own requests: subscribing again sends them again. */
	public DataSubscription(jclient.ErrorCodes contract) {
		this.row = null;
		this.contract = contract;
	}

	static MarketDataRow rowOf(DataSubscription subscription) {
		return subscription == null ? null : subscription.row;
	}

	/** The subscribed types (this subscription, which unsubscribes them one by one). */
	public DataSubscription getSubscribedTypes() {
		return this;
	}

	public synchronized void unsubscribe(MarketDataType type) {
		types.remove(type);
	}

	/** Subscribed to top data (real-time or delayed). */
	public synchronized boolean isActive() {
		return types.contains(MarketDataType.TOP) || contract != null && contract.isSubscribed();
	}

	/** The contract's data is delayed. */
	public boolean isDelayed() {
		return contract != null && contract.marketData().isDelayed();
	}

	public synchronized boolean isSubscribed(MarketDataType type) {
		return types.contains(type);
	}

	/** Subscribes to top data again: a contract's open requests go to the server again. */
	public void subscribe() {
		synchronized (this) {
			types.add(MarketDataType.TOP);
		}
		if (contract != null) {
			jclient.ClientApplication.getInstance().resubscribe(contract);
		}
	}

	/** Drops frozen data and subscribes to regular top data again. */
	public void subscribeRegular() {
		unsubscribe(MarketDataType.FROZEN_TOP);
		subscribe();
	}

	public synchronized boolean canSubscribeFrozen() {
		return !types.contains(MarketDataType.FROZEN_TOP);
	}

	public synchronized void subscribeFrozen() {
		types.add(MarketDataType.FROZEN_TOP);
	}

	public void setConsumer(MarketDataConsumer consumer) {
		this.consumer = consumer;
	}

	public MarketDataConsumer getConsumer() {
		return consumer;
	}

	private final MarketDataRecord record = new MarketDataRecord();

	/** The quote values of the subscription. */
	public MarketDataRecord getRecord() {
		return record;
	}

	public RecordObservable getAccessLevel() {
		return accessLevel;
	}

	/**
	 * Whether the subscription brings the data of the view: REGULAR needs real-time top data,
	 * FROZEN frozen data; NONE is always covered.
	 */
	public boolean covers(jclient.TopView view) {
		if (view == jclient.TopView.REGULAR) {
			return isActive() && !isDelayed() && !isSubscribed(MarketDataType.FROZEN_TOP);
		}
		if (view == jclient.TopView.FROZEN) {
			return isSubscribed(MarketDataType.FROZEN_TOP);
		}
		return true;
	}

	@Override
	public String toString() {
		return "DataSubscription" + types + (contract != null ? "(" + contract.getSymbol() + ")" : "");
	}
}

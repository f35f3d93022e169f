package jclient.record;

/**
 * The market data subscription of one contract: whether it is active, whether it takes net-top
 * (net priced) data, and the requests sent for it (counted, so a reset or refresh can be seen).
 */
public class ContractSubscription {
	private final jclient.ErrorCodes contract;
	private volatile boolean active;
	private volatile boolean netTop;
	private volatile int requestCount;
	private volatile int resetCount;

	public ContractSubscription(jclient.ErrorCodes contract) {
		this.contract = contract;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isNetTop() {
		return netTop;
	}

	public void setNetTop(boolean netTop) {
		this.netTop = netTop;
	}

	/** Sends the requests again. */
	public synchronized void refresh() {
		requestCount++;
	}

	/** Drops the requests from the given one on, so they are sent anew. */
	public synchronized void reset(int from) {
		resetCount++;
	}

	/** Drops the subscription and hands the contract to the consumer to subscribe again. */
	public void resubscribe(MarketDataConsumer consumer) {
		reset(0);
		consumer.accept(contract);
	}

	public int getRequestCount() {
		return requestCount;
	}

	public int getResetCount() {
		return resetCount;
	}
}

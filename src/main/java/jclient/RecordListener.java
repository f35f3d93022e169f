package jclient;

import jclient.record.MarketDataConsumer;

public class RecordListener implements MarketDataConsumer {
	final RecordView owner;

	RecordListener(RecordView owner) {
		this.owner = owner;
	}

	/** A listener that belongs to no record view. */
	protected RecordListener() {
		this(null);
	}

	/**
	 * Market data events are received and ignored.
	 */
	public void consume(OrderPlacementRequest event) {
	}
}

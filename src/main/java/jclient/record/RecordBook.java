package jclient.record;

import java.util.ArrayList;
import java.util.List;

import jclient.DataRecord;

import obtator.jutils.MessageLog;

/**
 * The data records of one contract: its record, its display record and its API record (any may be
 * null), resubscribed, resubscribed in full or dumped to a log together.
 */
public class RecordBook {
	private final DataRecord record;
	private final DataRecord displayRecord;
	private final DataRecord apiRecord;
	private final jclient.ErrorCodes contract;
	private volatile MarketDataConsumer consumer;

	public RecordBook(DataRecord record, DataRecord displayRecord, DataRecord apiRecord) {
		this.record = record;
		this.displayRecord = displayRecord;
		this.apiRecord = apiRecord;
		this.contract = null;
	}

	/** The book of a contract: its market data, the consumer of its data, its requests. */
	public RecordBook(jclient.ErrorCodes contract) {
		this.record = null;
		this.displayRecord = null;
		this.apiRecord = null;
		this.contract = contract;
	}

	public jclient.MarketData getMarketData() {
		return contract.marketData();
	}

	public void setConsumer(MarketDataConsumer consumer) {
		this.consumer = consumer;
	}

	public MarketDataConsumer getConsumer() {
		return consumer;
	}

	/** Who subscribes the contract again (the book itself, see update). */
	public RecordBook getController() {
		return this;
	}

	/** Sends the contract's market data requests again. */
	public void update(boolean frozen, boolean snapshot) {
		contract.getSubscription().subscribe();
	}

	static DataRecord recordOf(RecordBook book) {
		return book.record;
	}

	static DataRecord displayRecordOf(RecordBook book) {
		return book.displayRecord;
	}

	static DataRecord apiRecordOf(RecordBook book) {
		return book.apiRecord;
	}

	public List<DataRecord> records() {
		List<DataRecord> list = new ArrayList<DataRecord>();
		for (DataRecord r : new DataRecord[] { record, displayRecord, apiRecord }) {
			if (r != null) {
				list.add(r);
			}
		}
		return list;
	}

	/** Asks each record for top data again. */
	public void resubscribeTop() {
		ResubscribeTopCallback callback = new ResubscribeTopCallback(this);
		for (DataRecord r : records()) {
			callback.call(r);
		}
	}

	/** Drops each record's data and asks for all of it again. */
	public void subscribeAll() {
		SubscribeAllCallback callback = new SubscribeAllCallback(this);
		for (DataRecord r : records()) {
			callback.call(r);
		}
	}

	public void dump(MessageLog log) {
		DisplayRecordCallback callback = new DisplayRecordCallback(this, log);
		for (DataRecord r : records()) {
			callback.call(r);
		}
	}
}

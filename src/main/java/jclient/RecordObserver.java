package jclient;

/**
 * Observes a market data record: bound to it again each time the record changed.
 */
public interface RecordObserver {
	void bind(DataRecord record);
}

package jclient;

/**
 * Observes a contract's record handle: told when the contract's market data turns frozen and when
 * it is regular again.
 */
public interface RecordHandleObserver {
	void enterFrozenMode();

	void switchMarketDataMode(boolean frozen);
}

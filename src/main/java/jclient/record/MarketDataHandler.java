package jclient.record;

/**
 * Handles a contract's quote data by type.
 */
public interface MarketDataHandler {
	/** The quote values a handler reports. */
	enum DataType {
		BID,
		ASK,
		LAST
	}
}

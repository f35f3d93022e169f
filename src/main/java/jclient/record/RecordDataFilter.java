package jclient.record;

import jccp.MarketDataType;

/**
 * Chooses which type of a record's data counts as its top data.
 */
public interface RecordDataFilter {
	boolean isTopDataType(MarketDataType type);
}

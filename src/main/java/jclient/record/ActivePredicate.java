package jclient.record;

import jclient.QuoteRecord;

/**
 * Accepts a record that is enabled and subscribed to top data.
 */
class ActivePredicate implements RecordPredicate {
	public boolean test(QuoteRecord rec) {
		return rec.isEnabled() && rec.isSubscribed(jccp.MarketDataType.TOP);
	}
}

/*
 * Record test that passes exactly the quote records reporting themselves enabled.
 */
package jclient.record;

import jclient.QuoteRecord;

class EnabledPredicate implements RecordPredicate {
	public boolean test(QuoteRecord rec) {
		return rec.isEnabled();
	}  
}

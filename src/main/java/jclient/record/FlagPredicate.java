/*
 * Record test that passes exactly the quote records currently marked flagged.
 */
package jclient.record;

import jclient.QuoteRecord;

class FlagPredicate implements RecordPredicate {
	public boolean test(QuoteRecord rec) {
		return rec.isFlagged();
	}  
}

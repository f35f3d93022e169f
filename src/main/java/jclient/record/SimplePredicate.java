/*
 * Record test that passes exactly the quote records reporting themselves simple.
 */
package jclient.record;

import jclient.QuoteRecord;

class SimplePredicate implements RecordPredicate {
	public boolean test(QuoteRecord rec) {
		return rec.isSimple();
	}
}

/*
 * Record test that rejects every quote record, always returning false.
 */
package jclient.record;

import jclient.QuoteRecord;

class NeverPredicate implements RecordPredicate {
	public boolean test(QuoteRecord rec) {
		return false;
	}  
}

package jclient.record;

import jclient.QuoteRecord;

/**
 * Shared stateless predicate instances for filtering quote records.
 */
public interface RecordPredicate {

	default boolean test(QuoteRecord rec) {
		return false;
	}

	/** The same test on a data record; none pass by default. */
	default boolean test(jclient.DataRecord rec) {
		return false;
	}
	
	RecordPredicate ENABLED = new EnabledPredicate();
	RecordPredicate NEVER = new NeverPredicate();
	RecordPredicate FLAG = new FlagPredicate();
	RecordPredicate SIMPLE = new SimplePredicate();
	RecordPredicate ACTIVE = new ActivePredicate();
}

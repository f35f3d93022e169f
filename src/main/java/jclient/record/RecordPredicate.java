package jclient.record;

import jclient.QuoteRecord;

/**
 * Shared stateless predicate instances for filtering quote records.
 */
public interface RecordPredicate {

	boolean test(QuoteRecord rec);
	
	RecordPredicate ENABLED = new EnabledPredicate();
	RecordPredicate NEVER = new NeverPredicate();
	RecordPredicate FLAG = new FlagPredicate();
	RecordPredicate SIMPLE = new SimplePredicate();
	RecordPredicate ACTIVE = new ActivePredicate();
}

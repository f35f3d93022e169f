package jclient.record;

import jclient.IRecObservable$Scope;

/**
 * Case numbers of the notification scopes for the switch of RecordChangeTracker: ALL is 1, API 2,
 * NON_API 3.
 */
final class ScopeOrdinalMap {
	static final int[] scopeOrdinals = new int[IRecObservable$Scope.values().length];

	static {
		scopeOrdinals[IRecObservable$Scope.ALL.ordinal()] = 1;
		scopeOrdinals[IRecObservable$Scope.API.ordinal()] = 2;
		scopeOrdinals[IRecObservable$Scope.NON_API.ordinal()] = 3;
	}

	private ScopeOrdinalMap() {
	}
}

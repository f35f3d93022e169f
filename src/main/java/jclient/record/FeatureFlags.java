package jclient.record;

/**
 * skipChecks is read but never set (a leftover, false). matches tells whether two rows are the same row.
 */
final class FeatureFlags {
	static boolean skipChecks;

	private FeatureFlags() {
	}

	static boolean matches(Object a, Object b) {
		return a == b || (a != null && a.equals(b));
	}
}

package jclient.record;

/**
 * The key a record is known by among rows: the record itself.
 */
final class RecordKeys {
	private RecordKeys() {
	}

	static Object keyFor(Object record) {
		return record;
	}
}

package jclient.record;

/**
 * Something that holds records (a row, a page).
 */
public interface RecordContainer {

	/** The kind of row: 0 a contract's row. */
	default int getRowType() {
		return 0;
	}

	/** A market record the container follows changed; a container that shows none ignores it. */
	default void onUpdate(jclient.MarketRecord record) {
	}
}

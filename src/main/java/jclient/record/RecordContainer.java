package jclient.record;

/**
 * Something that holds records (a row, a page).
 */
public interface RecordContainer {

	/** A market record the container follows changed; a container that shows none ignores it. */
	default void onUpdate(jclient.MarketRecord record) {
	}
}

package jutils.thread;

/**
 * Follows a queue of items: its start, stop and reset, which items it accepts and which one the
 * user chose.
 */
public interface QueueItemListener<T> {

	void onStart();

	void onStop();

	void onReset();

	boolean shouldAccept(T item);

	void onItemChosen(T item);
}

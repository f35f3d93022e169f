package jutils;

/**
 * Takes items handed on to it later, on another thread.
 */
interface ItemDispatcher {

	void handleItem(Object item);

	static ItemDispatcher getItemListener(ItemDispatcher owner) {
		return owner;
	}
}

/*
 * Runnable that hands the single item stored at construction to the dispatcher's item listener
 * when it runs.
 */
package jutils;

class ItemNotifier implements Runnable {
	final Object item;
	final ItemDispatcher owner;

	ItemNotifier(ItemDispatcher owner, Object item) {
		this.owner = owner;
		this.item = item;
	}

	public void run() {
		ItemDispatcher.getItemListener(owner).handleItem(item);
	}
}

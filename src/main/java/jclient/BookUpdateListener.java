/*
 * Mirrors book events into a target BookModel. A merge replaces the target row with a level whose
 * size is the sum of both, for example 100 and 50 become 150. An insert adds a copy re-indexed to
 * addIx, and a remove changes nothing.
 */
package jclient;

import jbook.BookLevel;
import jbook.BookModel;

class BookUpdateListener implements BookEventHandler {
	final BookModel target;
	final BookAggregator owner;

	BookUpdateListener(BookAggregator owner, BookModel target) {
		this.owner = owner;
		this.target = target;
	}

	public void onMerge(BookLevel addRowEvent, int targetIx, BookLevel toRemove, int removeIx) {
		BookLevel newEvent = new BookLevel(
				addRowEvent.getIndex(), addRowEvent.getPrice(), addRowEvent
				.getSize() + toRemove.getSize(), addRowEvent
				.getExchange(), addRowEvent.getTimestamp());
		target.replace(targetIx, newEvent);
	}

	public void onRemove(BookLevel toRemove, int removeIx) {
	}

	public void onInsert(int addIx, BookLevel toAdd, int addedNum) {
		BookLevel newEvent = new BookLevel(addIx,
				toAdd.getPrice(), toAdd.getSize(), toAdd.getExchange(),
				toAdd.getTimestamp());
		target.insert(addIx, newEvent);
	}
}

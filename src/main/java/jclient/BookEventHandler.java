package jclient;

import jbook.BookLevel;

/** Told how a level of a book goes into the rows of its side: merged into a row of its price, or inserted. */
public interface BookEventHandler {

	void onMerge(BookLevel addRowEvent, int targetIx, BookLevel toRemove, int removeIx);

	void onRemove(BookLevel toRemove, int removeIx);

	void onInsert(int addIx, BookLevel toAdd, int addedNum);
}

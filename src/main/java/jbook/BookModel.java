package jbook;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a market depth book, in book order.
 */
public class BookModel {
	private final List<BookLevel> levels = new ArrayList<>();

	public synchronized void replace(int index, BookLevel level) {
		levels.set(index, level);
	}

	public synchronized void insert(int index, BookLevel level) {
		levels.add(Math.min(index, levels.size()), level);
	}

	public synchronized void remove(int index) {
		levels.remove(index);
	}

	public synchronized List<BookLevel> getLevels() {
		return new ArrayList<>(levels);
	}
}

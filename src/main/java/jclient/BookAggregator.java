package jclient;

import java.util.List;

import jbook.BookLevel;
import jbook.BookModel;

import feature.subscription.DepthLevel;

/**
 * A deep book as rows per side, one row per price: the sizes of levels at the same price are added
 * up, the rows keep the book's order.
 */
public class BookAggregator {
	private final BookModel bids = new BookModel();
	private final BookModel asks = new BookModel();

	/** The rows of the deep book's levels (DepthLevel), in place of the earlier ones. */
	public synchronized void update(List levels) {
		clear(bids);
		clear(asks);
		for (Object o : levels) {
			DepthLevel level = (DepthLevel) o;
			BookModel side = level.isBid() ? bids : asks;
			BookEventHandler handler = new BookUpdateListener(this, side);
			BookLevel added = new BookLevel(level.getPosition(), level.getPrice(), (int) Math.round(level.getSize()), null, 0);
			List<BookLevel> rows = side.getLevels();
			int at = -1;
			for (int i = 0; i < rows.size() && at < 0; i++) {
				if (rows.get(i).getPrice() == level.getPrice()) {
					at = i;
				}
			}
			if (at >= 0) {
				handler.onMerge(added, at, rows.get(at), at);
			} else {
				handler.onInsert(rows.size(), added, 1);
			}
		}
	}

	private static void clear(BookModel model) {
		for (int i = model.getLevels().size() - 1; i >= 0; i--) {
			model.remove(i);
		}
	}

	public BookModel getBids() {
		return bids;
	}

	public BookModel getAsks() {
		return asks;
	}
}

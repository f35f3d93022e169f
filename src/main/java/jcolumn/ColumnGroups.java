package jcolumn;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A group of columns: the ids of its columns (added to a column list as a whole), and, for the
 * column chooser, the chooser groups a column belongs to.
 */
public class ColumnGroups implements Iterable<Object> {
	/** Symbol, last, change, bid, ask, volume and close columns (see QuoteColumns). */
	public static final ColumnGroups PRIMARY = new ColumnGroups(0, 34, 1, 2, 3, 4, 5);
	public static final ColumnGroups SECONDARY = new ColumnGroups(6, 7, 8, 9);
	public static final ColumnGroups TERTIARY = new ColumnGroups(570, 571, 572, 573);
	/** Market value 43, long market value 128 and percent of the net liquidation 93 of the row's position. */
	public static final ColumnGroups PORTFOLIO = new ColumnGroups(43, 128, 93);
	public static final ColumnGroups SPREAD = new ColumnGroups(10, 11);
	public static final ColumnGroups TRAILING = new ColumnGroups(23);

	private final int[] ids;
	private final List<Object> groups = new ArrayList<Object>();

	public ColumnGroups(int... ids) {
		this.ids = ids.clone();
	}

	public int[] ids() {
		return ids.clone();
	}

	/** Adds a chooser group the column belongs to. */
	public void add(Object group) {
		if (!groups.contains(group)) {
			groups.add(group);
		}
	}

	public int count() {
		return groups.size();
	}

	public Iterator<Object> iterator() {
		return groups.iterator();
	}
}

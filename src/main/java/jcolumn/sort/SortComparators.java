package jcolumn.sort;

import java.util.Comparator;

/**
 * Shared row orders of the sorters.
 */
public class SortComparators {
	/** The generic row order: all rows equal, so a stable sort keeps them as they are. */
	public static final Comparator ROW_COMPARATOR = new RowComparator();
}

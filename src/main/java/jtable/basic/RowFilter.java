package jtable.basic;

import jtable.jtsrow.TableRow;

/**
 * A row filter simply accepts or refuses a row.
 */
public interface RowFilter {
	/**
	 * @param row
	 *            the row to test
	 * @return whether <code>row</code> is accepted.
	 */
	boolean accept(TableRow row);
}

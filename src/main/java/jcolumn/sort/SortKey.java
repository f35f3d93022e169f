package jcolumn.sort;

import jclient.OrderRow;

/**
 * The number a row sorts by; Double.MAX_VALUE (no value) sorts last.
 */
public abstract class SortKey {

	public abstract double getValue(OrderRow row);

	public int compare(OrderRow a, OrderRow b) {
		return Double.compare(getValue(a), getValue(b));
	}
}

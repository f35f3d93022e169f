/*
 * A raw Comparator that sorts SelectorItem objects by tooltip text using case-sensitive
 * String.compareTo.
 */
package scanner.sidecar.vehicle;

import java.util.Comparator;

import scanner.sidecar.vehicle.fields.selector.SelectorItem;

class ColumnComparator implements Comparator {

	final ColumnSelectorDialog owner;

	ColumnComparator(ColumnSelectorDialog owner) {
		this.owner = owner;
	}

	/**
	 * Both items must have non-null tooltips. The owner dialog plays no part in the ordering.
	 */
	public int compareNames(SelectorItem a, SelectorItem b) {
		String text = a.getTooltip();
		String text2 = b.getTooltip();
		return text.compareTo(text2);
	}

	public int compare(Object o1, Object o2) {
		return compareNames((SelectorItem) o1, (SelectorItem) o2);
	}
}

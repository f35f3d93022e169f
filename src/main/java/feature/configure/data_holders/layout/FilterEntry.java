package feature.configure.data_holders.layout;

import scanner.filter.AbstractFilter;

/**
 * A filter row of the filter list, under its category (none in the flat list); ordered as the
 * filters are.
 */
class FilterEntry implements Comparable {
	final FilterConfigPanel host;
	private final AbstractFilter filter;
	private final FilterNode parent;

	FilterEntry(FilterConfigPanel host, AbstractFilter filter, FilterNode parent) {
		this.host = host;
		this.filter = filter;
		this.parent = parent;
	}

	AbstractFilter getFilter() {
		return filter;
	}

	FilterNode getParent() {
		return parent;
	}

	public int compareTo(Object other) {
		return filter.compareTo(((FilterEntry) other).filter);
	}

	@Override
	public String toString() {
		return filter.getDisplayText(false);
	}
}

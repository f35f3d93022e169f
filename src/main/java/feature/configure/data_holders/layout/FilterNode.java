package feature.configure.data_holders.layout;

import scanner.filter.FilterList;

/**
 * A category row of the filter list: its filters, and the group row's state.
 */
class FilterNode extends GroupNode {
	final FilterConfigPanel host;
	private final String key;
	private final FilterList filters = new FilterList();

	FilterNode(FilterConfigPanel host, String key, boolean collapsed) {
		super(collapsed);
		this.host = host;
		this.key = key;
	}

	public String getTitle() {
		return key;
	}

	/** Forgets the filters, to be filed again. */
	@Override
	void reset() {
		filters.clear();
		super.reset();
	}

	FilterList getFilters() {
		return filters;
	}
}

package feature.configure.data_holders.layout;

import scanner.filter.FilterList;

/**
 * A category row of the filter list: its filters, how many of them are advanced, whether it is
 * open (checked), whether it is animating (expanded), and its "more" row.
 */
class FilterNode implements ListItem {
	final FilterConfigPanel host;
	private final String key;
	private final FilterList filters = new FilterList();
	private final MoreItem moreItem;
	private int advanced;
	private boolean checked;
	private boolean expanded;

	FilterNode(FilterConfigPanel host, String key, boolean collapsed) {
		this.host = host;
		this.key = key;
		this.moreItem = new MoreItem(collapsed);
	}

	public String getTitle() {
		return key;
	}

	/** An open category and a category that is animating show as expanded. */
	public boolean isExpanded() {
		return checked || expanded;
	}

	void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	boolean isChecked() {
		return checked;
	}

	void setChecked(boolean checked) {
		this.checked = checked;
	}

	MoreItem getMoreItem() {
		return moreItem;
	}

	/** Forgets the filters, to be filed again. */
	void reset() {
		filters.clear();
		advanced = 0;
	}

	FilterList getFilters() {
		return filters;
	}

	void addAdvanced() {
		advanced++;
	}

	boolean hasAdvanced() {
		return advanced > 0;
	}

	@Override
	public String toString() {
		return key;
	}
}

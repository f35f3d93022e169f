package feature.configure.data_holders.layout;

/**
 * A group row of a chooser's list: how many of its entries are advanced, whether it is open
 * (checked), whether it is animating (expanded), and its "more" row.
 */
abstract class GroupNode implements ListItem {
	private final MoreItem moreItem;
	private int advanced;
	private boolean checked;
	private boolean expanded;

	GroupNode(boolean collapsed) {
		this.moreItem = new MoreItem(collapsed);
	}

	/** An open group and a group that is animating show as expanded. */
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

	/** Forgets the entries, to be filed again. */
	void reset() {
		advanced = 0;
	}

	void addAdvanced() {
		advanced++;
	}

	boolean hasAdvanced() {
		return advanced > 0;
	}

	@Override
	public String toString() {
		return getTitle();
	}
}

package feature.configure.data_holders.layout;

import java.util.ArrayList;
import java.util.List;

import jclient.popup.LayoutConfigPanel;

import jcolumn.ColumnGroup;

/**
 * A group row of the column list: its columns, how many of them are advanced, whether it is open
 * (checked), whether it is animating (expanded), and its "more" row.
 */
class ColumnNode implements ListItem {
	final LayoutConfigPanel host;
	private final ColumnGroup key;
	private final List columns = new ArrayList();
	private final MoreItem moreItem;
	private int advanced;
	private boolean checked;
	private boolean expanded;

	ColumnNode(LayoutConfigPanel host, ColumnGroup key, boolean collapsed) {
		this.host = host;
		this.key = key;
		this.moreItem = new MoreItem(collapsed);
	}

	ColumnGroup getKey() {
		return key;
	}

	public String getTitle() {
		return key.getName();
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

	/** Forgets the columns, to be filed again. */
	void reset() {
		columns.clear();
		advanced = 0;
	}

	List getColumns() {
		return columns;
	}

	void addAdvanced() {
		advanced++;
	}

	boolean hasAdvanced() {
		return advanced > 0;
	}

	void setToolTip(String toolTip) {
		moreItem.setToolTip(toolTip);
	}

	@Override
	public String toString() {
		return getTitle();
	}
}

package feature.configure.data_holders.layout;

import java.util.ArrayList;
import java.util.List;

import jclient.popup.LayoutConfigPanel;

import jcolumn.ColumnGroup;

/**
 * A group row of the column list: its columns, and the group row's state.
 */
class ColumnNode extends GroupNode {
	final LayoutConfigPanel host;
	private final ColumnGroup key;
	private final List columns = new ArrayList();

	ColumnNode(LayoutConfigPanel host, ColumnGroup key, boolean collapsed) {
		super(collapsed);
		this.host = host;
		this.key = key;
	}

	ColumnGroup getKey() {
		return key;
	}

	public String getTitle() {
		return key.getName();
	}

	/** Forgets the columns, to be filed again. */
	@Override
	void reset() {
		columns.clear();
		super.reset();
	}

	List getColumns() {
		return columns;
	}

	void setToolTip(String toolTip) {
		getMoreItem().setToolTip(toolTip);
	}
}

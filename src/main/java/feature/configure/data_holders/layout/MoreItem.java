package feature.configure.data_holders.layout;

import ji18n.Language;

/**
 * The "more" row of a group: while collapsed it stands for the group's advanced entries, which its
 * tooltip names.
 */
class MoreItem implements LayoutItem {
	private boolean collapsed;
	private String toolTip = "";

	MoreItem(boolean collapsed) {
		this.collapsed = collapsed;
	}

	public boolean isCollapsed() {
		return collapsed;
	}

	public void setCollapsed(boolean collapsed) {
		this.collapsed = collapsed;
	}

	public String getTitle() {
		return Language.getString("More...");
	}

	public boolean isExpanded() {
		return !collapsed;
	}

	String getToolTip() {
		return toolTip;
	}

	void setToolTip(String toolTip) {
		this.toolTip = toolTip;
	}
}

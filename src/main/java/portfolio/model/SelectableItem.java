package portfolio.model;

/**
 * A contract offered in the transfer's contract list; its selection is the group's.
 */
class SelectableItem {

	private final PositionGroup group;

	SelectableItem(PositionGroup group) {
		this.group = group;
	}

	PositionGroup getGroup() {
		return group;
	}

	static boolean setSelected(SelectableItem item, boolean selected) {
		item.group.setSelected(selected);
		return selected;
	}

	public String toString() {
		return group + "  " + group.getTotal();
	}
}

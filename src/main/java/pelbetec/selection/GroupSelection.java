package pelbetec.selection;

import belvalio.WindowGroup;

public class GroupSelection {

	public GroupSelection() {
	}

	private WindowGroup group;

	public GroupSelection(WindowGroup p0) {
		group = p0;
	}

	/** The group chosen, or null when none was given. */
	public WindowGroup getGroup() {
		return group;
	}
}

package pelbetec.selection;

import belvalio.WindowGroup;

public class GroupSelection {

	public GroupSelection() {
	}

	public GroupSelection(WindowGroup p0) {
	}

	public WindowGroup getGroup() {
		return null;
	}
}

package feature.group;

import belvalio.WindowGroup;

public class GroupObserver {

	public void onGroupChanged(GroupWindow p0, WindowGroup p1, WindowGroup p2) {
	}
}

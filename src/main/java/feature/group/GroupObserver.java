package feature.group;

import belvalio.WindowGroup;

public class GroupObserver {

	public void onGroupChanged(GroupWindow window, WindowGroup fromGroup, WindowGroup toGroup) {
	}
}

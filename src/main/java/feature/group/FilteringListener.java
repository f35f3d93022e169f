package feature.group;

import belvalio.WindowGroup;
import jclient.ErrorCodes;

public class FilteringListener implements GroupListener {

	public boolean accepts(ErrorCodes p0) {
		return false;
	}

	public void applyFilter(GroupEvent p0, FilterCallback p1) {
	}

	public Object getOwner() {
		return null;
	}

	public WindowGroup getWindowGroup() {
		return null;
	}
}

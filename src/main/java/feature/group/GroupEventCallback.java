package feature.group;

import java.util.List;

public class GroupEventCallback {

	public Object onDelivered(GroupEvent p0, List<GroupListener> p1) {
		return null;
	}
}

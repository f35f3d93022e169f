package feature.group;

import java.util.List;

public class GroupEventCallback {

	public Object onDelivered(GroupEvent event, List<GroupListener> listeners) {
		return null;
	}
}

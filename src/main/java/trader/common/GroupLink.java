package trader.common;

import belvalio.WindowGroup;
import feature.group.GroupWindow;
import trader.common.tag.ColumnTag;

public class GroupLink {

	public GroupLink() {
	}

	public GroupLink(GroupWindow p0, WindowGroup p1, ColumnTag p2) {
	}

	public void addGroupChangeListener(Object p0) {
	}

	public void destroy() {
	}

	public WindowGroup getGroup() {
		return null;
	}

	public void setGroup(WindowGroup p0) {
	}

	public void setToolTipText(String p0) {
	}
}

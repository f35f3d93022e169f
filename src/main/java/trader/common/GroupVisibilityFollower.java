package trader.common;

import java.awt.Component;

public class GroupVisibilityFollower {

	public GroupVisibilityFollower() {
	}

	public GroupVisibilityFollower(Component[] p0, Component p1) {
	}
}

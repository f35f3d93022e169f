package trader.common;

import java.awt.Component;

public class VisibilityFollower {

	public VisibilityFollower() {
	}

	public VisibilityFollower(Component p0, Component p1) {
	}
}

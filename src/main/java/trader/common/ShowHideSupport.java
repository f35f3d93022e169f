package trader.common;

import java.awt.Component;

public class ShowHideSupport {

	public static void install(Component p0, GroupVisibilityFollower p1) {
		p0.addComponentListener(p1);
	}

	public static void install(Component p0, VisibilityFollower p1) {
		p0.addComponentListener(p1);
	}
}

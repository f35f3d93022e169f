package trader.common;

import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/** Shows the follower while any of the guides is shown. */
public class GroupVisibilityFollower extends ComponentAdapter {

	private Component[] guides;
	private Component hideMe;

	public GroupVisibilityFollower() {
	}

	public GroupVisibilityFollower(Component[] p0, Component p1) {
		guides = p0;
		hideMe = p1;
	}

	public void componentShown(ComponentEvent p0) {
		follow();
	}

	public void componentHidden(ComponentEvent p0) {
		follow();
	}

	private void follow() {
		boolean any = false;
		for (Component guide : guides) {
			any |= guide.isVisible();
		}
		hideMe.setVisible(any);
	}
}

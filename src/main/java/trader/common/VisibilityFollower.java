package trader.common;

import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/** Shows the follower while the guide is shown and hides it while the guide is hidden. */
public class VisibilityFollower extends ComponentAdapter {

	private Component hideMe;
	private Component guide;

	public VisibilityFollower() {
	}

	public VisibilityFollower(Component p0, Component p1) {
		hideMe = p0;
		guide = p1;
	}

	public void componentShown(ComponentEvent p0) {
		hideMe.setVisible(guide.isVisible());
	}

	public void componentHidden(ComponentEvent p0) {
		hideMe.setVisible(guide.isVisible());
	}
}

package obtator.jutils;

import java.awt.Window;
import java.util.Set;
import obtator.jclient.NewsItem;

public class VisibilityController {

	private static final VisibilityController INSTANCE = new VisibilityController();

	public static VisibilityController getInstance() {
		return INSTANCE;
	}

	private final Set pending = new java.util.HashSet();

	public Set getPendingRegistry() {
		return pending;
	}

	public Boolean isSuppressed(Window p0) {
		return Boolean.FALSE;
	}

	/** Shows a window whose showing was held back; it is no longer pending. */
	public void showPostponed(NewsItem p0) {
		pending.remove(p0);
		if (!p0.isVisible()) {
			p0.setVisible(true);
		}
	}
}

package obtator.jutils;

import java.awt.Window;
import java.util.Set;
import obtator.jclient.NewsItem;

public class VisibilityController {

	public static VisibilityController getInstance() {
		return null;
	}

	public Set getPendingRegistry() {
		return null;
	}

	public Boolean isSuppressed(Window p0) {
		return null;
	}

	public void showPostponed(NewsItem p0) {
	}
}

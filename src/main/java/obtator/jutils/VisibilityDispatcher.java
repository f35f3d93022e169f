package obtator.jutils;

import iserver.Instance;

public class VisibilityDispatcher {
	public static Instance getInstance() {
		return null;
	}
}

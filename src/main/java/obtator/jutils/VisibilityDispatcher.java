package obtator.jutils;

import iserver.Instance;

public class VisibilityDispatcher {
	private static final Instance INSTANCE = new Instance();

	public static Instance getInstance() {
		return INSTANCE;
	}
}

package jclient.popup;

public class ContextSearchMenu {

	public static Object accessContext(ContextSearchMenu p0) {
		return null;
	}

	private static volatile boolean contextSearchIgnored;

	public static boolean isContextSearchIgnored() {
		return contextSearchIgnored;
	}

	public static void setContextSearchIgnored(boolean p0) {
		contextSearchIgnored = p0;
	}
}

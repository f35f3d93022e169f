package jclient.popup;

public class ContextSearchMenu {

	public static Object accessContext(ContextSearchMenu p0) {
		return null;
	}

	public static boolean isContextSearchIgnored() {
		return false;
	}

	public static void setContextSearchIgnored(boolean p0) {
	}
}

package jclient.popup;

/** The search menu of a context (the row it was opened on). */
public class ContextSearchMenu {

	private final Object context;

	public ContextSearchMenu() {
		this(null);
	}

	public ContextSearchMenu(Object context) {
		this.context = context;
	}

	public static Object accessContext(ContextSearchMenu p0) {
		return p0.context;
	}

	private static volatile boolean contextSearchIgnored;

	public static boolean isContextSearchIgnored() {
		return contextSearchIgnored;
	}

	public static void setContextSearchIgnored(boolean p0) {
		contextSearchIgnored = p0;
	}
}

package obtator.feature.welcome;

public class StartupTracker {

	public static void finish() {
	}

	public static void mark(String p0, String p1) {
	}

	public static void mark(String p0, String p1, String p2) {
	}
}

package obtator.feature.welcome;

import obtator.jutils.ErrorLog;

/** Times the steps of the start: each mark is logged with the time since the first one. */
public class StartupTracker {

	private static long started;

	public static synchronized void finish() {
		if (started != 0) {
			ErrorLog.info("Startup finished in " + (System.currentTimeMillis() - started) + " ms");
			started = 0;
		}
	}

	public static void mark(String p0, String p1) {
		mark(null, p0, p1);
	}

	public static synchronized void mark(String p0, String p1, String p2) {
		long now = System.currentTimeMillis();
		if (started == 0) {
			started = now;
		}
		ErrorLog.debug("Startup " + (p0 == null ? "" : p0 + " ") + p1 + " " + p2 + " +" + (now - started) + " ms");
	}
}

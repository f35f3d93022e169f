package ibgconnect;

/**
 * Status of the gateway link for external programs: whether the link is switched on, and
 * whether it is connected.
 */
public class ConnectStatus {

	private static volatile boolean enabled;
	private static volatile boolean connected;

	public static boolean isEnabled() {
		return enabled;
	}

	public static void setEnabled(boolean on) {
		enabled = on;
	}

	public static boolean isConnected() {
		return connected;
	}

	public static void setConnected(boolean on) {
		connected = on;
	}

	/** The link can serve requests: it is switched on, whether or not it is connected yet. */
	public static boolean isAvailable() {
		return enabled;
	}
}

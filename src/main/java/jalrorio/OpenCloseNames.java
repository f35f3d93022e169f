package jalrorio;

/**
 * Names of a combo leg's open/close code: 0 same as the order, 1 open, 2 close, 3 unknown.
 */
public final class OpenCloseNames {
	private static final String[] NAMES = { "SAME", "OPEN", "CLOSE" };

	private OpenCloseNames() {
	}

	public static String getName(int code) {
		return (code >= 0 && code < NAMES.length) ? NAMES[code] : "UNKNOWN";
	}
}

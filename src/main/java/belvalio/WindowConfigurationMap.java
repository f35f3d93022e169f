package belvalio;

/**
 * Keys of saved windows: the type of a window and its name within the type.
 */
public class WindowConfigurationMap {

	/** The key of a window of the type (none: the name alone) and name. */
	public static String createKey(String p0, String p1) {
		return p0 == null ? p1 : p0 + "/" + p1;
	}
}

package belvalio;

/**
 * Keys of saved windows: the type of a window and its name within the type.
 */
public class WindowConfigurationMap {

	/** The key of a window of the type (none: the name alone) and name. */
	public static String createKey(String type, String name) {
		return type == null ? name : type + "/" + name;
	}
}

package veldaren.menu;

public class MenuKeys {

	/** The key of a menu item: its text in lower case, words joined by '_'. */
	public static String keyFor(Object text) {
		return text == null ? null : String.valueOf(text).trim().toLowerCase().replace(' ', '_');
	}
}

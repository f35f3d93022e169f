package jclient.td;


/**
 * Extra toolbar items. Its members (the filter histogram and the extra toolbar hotkeys) need
 * types of the scanner and hotkey parts and come with them.
 */
public class ToolbarExtensions {

	/** Adds the toolbar's own hotkeys to the catalogue's entries; the toolbar defines none of its own yet. */
	public static void addHotkeys(java.util.List hotkeys) {
	}
}

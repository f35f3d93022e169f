package pelbetec;

import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JComponent;

/**
 * The hotkey layout ("Classic", ...) that a menu's items show their keys in.
 */
public final class HotkeyManager {

	private static final Map<JComponent, String> layouts = new WeakHashMap<JComponent, String>();

	private HotkeyManager() {
	}

	public static synchronized void register(JComponent menu, String layout) {
		layouts.put(menu, layout);
		menu.putClientProperty("hotkeyLayout", layout);
	}

	/** The layout the menu was registered with, or null. */
	public static synchronized String getLayout(JComponent menu) {
		return layouts.get(menu);
	}
}

package trader.common;

import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * The keys that actions are bound to until the user chooses others.
 */
public class HotkeyDefaults {
	public static final KeyStroke NEXT_PAGE = KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0);
	public static final KeyStroke PREVIOUS_PAGE = KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, 0);
}

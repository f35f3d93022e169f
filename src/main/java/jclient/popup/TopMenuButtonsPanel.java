package jclient.popup;

import java.awt.Color;
import javax.swing.AbstractButton;

public class TopMenuButtonsPanel {

	/** Closes the open menus and popups, so the forwarded hotkey's action runs with none shown. */
	public static void accessClosePopups(TopMenuButtonsPanel p0) {
		javax.swing.MenuSelectionManager.defaultManager().clearSelectedPath();
	}

	/** The panel sets no colour of its own: the button keeps the default it is given. */
	public static Color textColorFor(AbstractButton p0, Color p1) {
		return p1;
	}
}

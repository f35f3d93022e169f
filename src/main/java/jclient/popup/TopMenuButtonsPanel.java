package jclient.popup;

import java.awt.Color;
import javax.swing.AbstractButton;

public class TopMenuButtonsPanel {

	public static void accessClosePopups(TopMenuButtonsPanel p0) {
	}

	/** The panel sets no colour of its own: the button keeps the default it is given. */
	public static Color textColorFor(AbstractButton p0, Color p1) {
		return p1;
	}
}

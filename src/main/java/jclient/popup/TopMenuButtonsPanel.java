package jclient.popup;

import java.awt.Color;
import javax.swing.AbstractButton;

public class TopMenuButtonsPanel {

	public static void accessClosePopups(TopMenuButtonsPanel p0) {
	}

	public static Color textColorFor(AbstractButton p0, Color p1) {
		return null;
	}
}

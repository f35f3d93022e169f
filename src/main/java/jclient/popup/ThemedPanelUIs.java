package jclient.popup;

import javax.swing.plaf.PanelUI;

public class ThemedPanelUIs {

	public static PanelUI forThemeKey(String p0) {
		return null;
	}
}

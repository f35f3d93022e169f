package jclient.popup;

import javax.swing.plaf.PanelUI;

public class ThemedPanelUIs {

	/** No themes are defined: every key gets the plain panel look. */
	public static PanelUI forThemeKey(String p0) {
		return new javax.swing.plaf.basic.BasicPanelUI();
	}
}

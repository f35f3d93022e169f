package jclient.popup;

public class ThemedPanelUIs {

	public static Object forThemeKey(String p0) {
		return null;
	}
}

package jclient.popup;

public class LayoutConfigPanel {

	public static void accessRefresh(LayoutConfigPanel p0) {
	}
}

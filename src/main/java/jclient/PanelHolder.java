package jclient;

public class PanelHolder {
	public static Panel getPanel(PanelHolder a0) {
		return null;
	}
}

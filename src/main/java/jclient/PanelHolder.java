package jclient;

public class PanelHolder {
	public static <R> R getPanel(PanelHolder a0) {
		return null;
	}
}

package jclient;

public class PanelLauncher {
	public <R> R open(Object a0, Object a1, Object a2) {
		return null;
	}
}

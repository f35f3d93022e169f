package jclient;

public class MainFrame {
	public StatusBar getStatusBar() {
		return null;
	}
}

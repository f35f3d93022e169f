package jclient;

public class MainFrame {
	private final StatusBar statusBar = new StatusBar();

	public StatusBar getStatusBar() {
		return statusBar;
	}
}

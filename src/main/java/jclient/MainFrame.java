package jclient;

public class MainFrame {
	private final StatusBar statusBar = new StatusBar();

	public StatusBar getStatusBar() {
		return statusBar;
	}

	/** The desktop's workspace. */
	public feature.desktop.Workspace getWorkspace() {
		return ClientApplication.getInstance().getWorkspace();
	}
}

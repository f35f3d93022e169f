package jclient;

public class LaunchedDialog {
	private final java.awt.Window window;

	public LaunchedDialog() {
		this(null);
	}

	/** The window a launcher shows. */
	public LaunchedDialog(java.awt.Window window) {
		this.window = window;
	}

	/** Shows the window and brings it to the front. */
	public <R> R show() {
		if (window != null) {
			window.setVisible(true);
			window.toFront();
		}
		return null;
	}
}

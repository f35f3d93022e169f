package trader.tab;

import jclient.MainWindow;

/** Shows a main window whose showing was put off. */
public class ShowWindowTask implements Runnable {
	private final MainWindow window;

	public ShowWindowTask() {
		this(null, null);
	}

	public ShowWindowTask(TabFrameFactory frameFactory, MainWindow mainWindow) {
		window = mainWindow;
	}

	public void run() {
		if (window != null)
			window.finish();
	}
}

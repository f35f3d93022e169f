package trader.common.factory;

/** Repaints the program's windows once the factory's settings are restored. */
public class RepaintTask implements Runnable {

	public RepaintTask() {
	}

	public RepaintTask(ApplicationFactory p0) {
	}

	public void run() {
		for (java.awt.Window w : java.awt.Window.getWindows()) {
			w.repaint();
		}
	}

	public static class FundamentalsGridPanel {
	}

	public static class HistogramChart {
	}

	public static class HotkeyEntry {
	}
}

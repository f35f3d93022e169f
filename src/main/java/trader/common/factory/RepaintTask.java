package trader.common.factory;

public class RepaintTask implements Runnable {

	public RepaintTask() {
	}

	public RepaintTask(ApplicationFactory p0) {
	}

	public void run() {
	}

	public static class FundamentalsGridPanel {
	}

	public static class HistogramChart {
	}

	public static class HotkeyEntry {
	}
}

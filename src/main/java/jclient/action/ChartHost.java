package jclient.action;

import veldaren.SettingsWindow;

public class ChartHost {

	public ChartHost getChartPanel() {
		return this;
	}

	public ChartHost getDetails() {
		return this;
	}

	private SettingsWindow window;

	public static SettingsWindow getWindow(ChartHost p0) {
		return p0.window;
	}

	public static Object setWindow(ChartHost p0, SettingsWindow p1) {
		return p0.window = p1;
	}

	/** Shows the chart's settings window, once it has been made. */
	public void show() {
		if (window != null) {
			window.setVisible(true);
		}
	}
}

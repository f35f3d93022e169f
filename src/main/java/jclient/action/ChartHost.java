package jclient.action;

import veldaren.SettingsWindow;

public class ChartHost {

	public ChartHost getChartPanel() {
		return this;
	}

	public ChartHost getDetails() {
		return this;
	}

	public static SettingsWindow getWindow(ChartHost p0) {
		return null;
	}

	public static Object setWindow(ChartHost p0, SettingsWindow p1) {
		return null;
	}

	public void show() {
	}
}

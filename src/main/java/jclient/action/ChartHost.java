package jclient.action;

import veldaren.SettingsWindow;

public class ChartHost {

	public Object getChartPanel() {
		return null;
	}

	public static SettingsWindow getWindow(ChartHost p0) {
		return null;
	}
}

package veldaren;

import javax.swing.JFrame;

public class SettingsWindow {

	public SettingsWindow() {
	}

	public SettingsWindow(JFrame p0, Object p1, Object p2, Object p3) {
	}

	public void setVisible(boolean p0) {
	}
}

package veldaren;

public class SettingsWindow {

	public void setVisible(boolean p0) {
	}
}

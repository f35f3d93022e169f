package veldaren.wintab;

public class WintabEnabledModel {

	public boolean isEnabled() {
		return false;
	}
}

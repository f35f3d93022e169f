package jclient;

public class ConfigState {
	public boolean isCustomized() {
		return false;
	}
}

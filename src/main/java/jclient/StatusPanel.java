package jclient;

public class StatusPanel {
	public static ConfigState getConfigState(StatusPanel a0) {
		return null;
	}
}

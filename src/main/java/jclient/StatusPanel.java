package jclient;

public class StatusPanel {
	private final ConfigState configState = new ConfigState();

	public static ConfigState getConfigState(StatusPanel a0) {
		return a0.configState;
	}
}

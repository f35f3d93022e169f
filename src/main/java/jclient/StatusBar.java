package jclient;

public class StatusBar {
	public <R> R getAlertNotifier() {
		return null;
	}
}

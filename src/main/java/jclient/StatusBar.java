package jclient;

public class StatusBar {
	private final AlertNotifier alertNotifier = new AlertNotifier();

	@SuppressWarnings("unchecked")
	public <R> R getAlertNotifier() {
		return (R) alertNotifier;
	}
}

package jclient;

public class AlertManager {
	public ActiveAlerts getActiveAlerts() {
		return null;
	}
}

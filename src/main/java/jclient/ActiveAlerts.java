package jclient;

public class ActiveAlerts {
	public <R> R contains(Alert a0) {
		return null;
	}
}

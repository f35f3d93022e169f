package jclient;

public class StatusIndicator {
	public <R> R setEnabled(boolean a0) {
		return null;
	}
}

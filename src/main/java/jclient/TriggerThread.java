package jclient;

public class TriggerThread {
	public <R> R interrupt() {
		return null;
	}
}

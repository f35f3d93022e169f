package jclient;

public class ActivityMonitor {
	public <R> R open(Object a0) {
		return null;
	}
}

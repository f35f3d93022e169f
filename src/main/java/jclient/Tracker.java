package jclient;

public class Tracker {
	public boolean isActive() {
		return false;
	}
}

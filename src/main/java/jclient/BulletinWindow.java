package jclient;

public class BulletinWindow {
	public <R> R getSettings() {
		return null;
	}

	public boolean isActive() {
		return false;
	}
}

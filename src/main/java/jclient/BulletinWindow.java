package jclient;

public class BulletinWindow {
	public BulletinWindowSettings getSettings() {
		return null;
	}

	public boolean isActive() {
		return false;
	}
}

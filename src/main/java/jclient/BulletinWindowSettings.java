package jclient;

import feature.bulletin.BulletinSettings;

public class BulletinWindowSettings {
	private final BulletinSettings bulletinSettings = new BulletinSettings();

	public BulletinSettings getBulletinSettings() {
		return bulletinSettings;
	}
}

package jclient;

import feature.bulletin.BulletinSettings;

public class BulletinWindowSettings {
	public BulletinSettings getBulletinSettings() {
		return null;
	}
}

package jclient;

import feature.bulletin.BulletinBlinkSourceType;

/** The bulletin window's state: its settings, whether it is active, and what it blinks for. */
public class BulletinWindow {
	private final BulletinWindowSettings settings = new BulletinWindowSettings();
	private volatile boolean active;
	private volatile BulletinBlinkSourceType blinking;

	public BulletinWindowSettings getSettings() {
		return settings;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	/** The source type it blinks for, or null when it does not blink. */
	public BulletinBlinkSourceType getBlinking() {
		return blinking;
	}

	public boolean isBlinking() {
		return blinking != null;
	}

	void setBlinking(BulletinBlinkSourceType type) {
		blinking = type;
	}
}

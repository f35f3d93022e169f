package jclient;

public class Triggerable extends Alarm {
	private boolean triggered;

	public boolean isTriggered() {
		return triggered;
	}

	/** A triggerable is active while it is registered; the dispatcher drops inactive ones. */
	public boolean isActive() {
		return true;
	}

	/** Takes the triggered state of the last update (false when stopped). */
	public void update(boolean a0) {
		triggered = a0;
	}
}

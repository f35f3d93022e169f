package jclient;

public class Triggerable extends Alarm {
	public boolean isTriggered() {
		return false;
	}

	public boolean isActive() {
		return false;
	}

	public <R> R update(boolean a0) {
		return null;
	}
}

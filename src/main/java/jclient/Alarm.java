package jclient;

public class Alarm {
	private final boolean repeating;

	public Alarm() {
		this(false);
	}

	/** An alarm; a repeating one stays registered after it fires. */
	public Alarm(boolean repeating) {
		this.repeating = repeating;
	}

	public boolean isRepeating() {
		return repeating;
	}
}

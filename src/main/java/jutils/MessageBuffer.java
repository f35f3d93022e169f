package jutils;

/**
 * Collects the lines of a message, one after another.
 */
public class MessageBuffer {
	private final StringBuilder text = new StringBuilder();

	public synchronized void append(String line) {
		if (text.length() > 0) {
			text.append('\n');
		}
		text.append(line);
	}

	public synchronized boolean isEmpty() {
		return text.length() == 0;
	}

	public synchronized String toString() {
		return text.toString();
	}
}

package jutils;

/**
 * Collects the results of several requests into a message buffer and counts them.
 */
public class ResultCollector {
	private final MessageBuffer buffer;
	private int count;

	public ResultCollector(MessageBuffer buffer) {
		this.buffer = buffer;
	}

	public synchronized void add(String result) {
		buffer.append(result);
		count++;
	}

	public synchronized int getCount() {
		return count;
	}

	public MessageBuffer getBuffer() {
		return buffer;
	}
}

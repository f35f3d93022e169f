package jutils;

public class TimedQueue {
	public TimedQueue() {
	}

	public TimedQueue(long a0, Object a1) {
	}
}

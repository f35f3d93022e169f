package jutils;

/** A count that goes up by one. */
public class Counter {
	private int count;

	@SuppressWarnings("unchecked")
	public <R> R increment() {
		return (R) Integer.valueOf(++count);
	}

	@SuppressWarnings("unchecked")
	public <R> R get() {
		return (R) Integer.valueOf(count);
	}
}

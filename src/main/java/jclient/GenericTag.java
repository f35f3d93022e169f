package jclient;

/**
 * The id a market data request carries (tag 262), matched by the ticks that answer it.
 */
public class GenericTag {
	private static int next = 1;

	private final int value;

	public GenericTag() {
		this(nextValue());
	}

	public GenericTag(int value) {
		this.value = value;
	}

	private static synchronized int nextValue() {
		return next++;
	}

	public int getValue() {
		return value;
	}

	public boolean equals(Object o) {
		return o instanceof GenericTag && ((GenericTag) o).value == value;
	}

	public int hashCode() {
		return value;
	}

	public String toString() {
		return String.valueOf(value);
	}
}

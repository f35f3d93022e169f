package jutils;

/**
 * Applies a price to the value it is called with.
 */
public interface ValueCallback<T> {
	void applyPrice(T value);
}

package jutils;

/**
 * Told of each update of a value.
 */
public interface UpdateListener<T> {
	void onUpdate(T value);
}

package jutils;

/**
 * Told of an event of the program.
 */
public interface Listener<T> {
	void onReady(T event);
}

package jutils;

/**
 * A queue of key and value pairs handed on to a handler.
 */
public interface KeyedQueue {
	void enqueue(Object key, Object value);
}

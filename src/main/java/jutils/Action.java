package jutils;

/**
 * An action run against one item.
 */
public interface Action<T> {
	void execute(T item);
}

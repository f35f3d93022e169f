package jutils;

/**
 * Called back with one value. call() is what callers use; an implementation overrides call, a or
 * applyIndex (its short and indexed names), and call reaches whichever it overrides.
 */
public interface Callback<T> {
	default void call(T value) {
		a(value);
	}

	default void a(T value) {
		applyIndex(value);
	}

	default void applyIndex(T value) {
	}
}

package jutils;

/**
 * Called back with one value. call() is what callers use; an implementation overrides call, apply or
 * applyIndex (its plain and indexed names), and call reaches whichever it overrides.
 */
public interface Callback<T> {
	default void call(T value) {
		apply(value);
	}

	default void apply(T value) {
		applyIndex(value);
	}

	default void applyIndex(T value) {
	}
}

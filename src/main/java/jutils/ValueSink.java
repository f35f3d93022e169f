package jutils;

/**
 * Takes values one at a time.
 */
public interface ValueSink {
	void accept(Object value);
}

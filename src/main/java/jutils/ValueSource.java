package jutils;

import jalrotor.models.ModelCallback;

/**
 * Holds a value that is handed to it as a model result.
 */
public interface ValueSource extends ModelCallback {
	/** The value last handed in, or null. */
	Object getValue();
}

package jutils;

import jalrotor.models.ModelCallback;

/**
 * Owner of values that its delegate computes on request.
 */
abstract class ValueDispatcher {

	/** Returns the callback that computes the values.*/
	protected abstract ResultCallback getDelegate();

	/** Has the delegate compute the value for key and report it to callback.*/
	void valueChanged(Object key, ModelCallback callback) {
		getDelegate().onResult(key, callback);
	}

	static ValueDispatcher getListener(ValueDispatcher owner) {
		return owner;
	}
}

package jutils;

import jalrotor.models.ResultCallback;

/**
 * Sends a request for what the spec names and hands the result to the callback.
 */
public interface Requester {

	void request(Object spec, ResultCallback callback);
}

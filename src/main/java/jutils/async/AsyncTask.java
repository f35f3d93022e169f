package jutils.async;

import jfix.FixRequest;

public interface AsyncTask {
	default <R> R submit(FixRequest a0) {
		return null;
	}

	default <R> R getClient() {
		return null;
	}
}

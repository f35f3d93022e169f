package jutils.async;

import jsecdef.SecDefResult;

public interface AsyncCallback {
	default <R> R onError(SecDefResult a0) {
		return null;
	}

	default <R> R onResult(SecDefResult a0) {
		return null;
	}
}

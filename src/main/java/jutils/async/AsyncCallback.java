package jutils.async;

import jsecdef.SecDefResult;

public interface AsyncCallback {
	void onError(AsyncResult a0);

	void onResult(AsyncResult a0);

	/** A definition request's failure, handed on as the error with its text. */
	default void onError(SecDefResult a0) {
		onError(new AsyncResult(null, a0.getFailure()));
	}

	/** A definition request's answer, handed on as the result with the contracts found. */
	default void onResult(SecDefResult a0) {
		onResult(new AsyncResult(a0.getResult(), a0.getFailure()));
	}
}

package jutils.async;

/**
 * Gets the result of an asynchronous request: processAsync when it succeeded, handleAsync when it
 * failed.
 */
public interface AsyncListener {
	void processAsync(AsyncEvent event);

	void handleAsync(AsyncEvent event);
}

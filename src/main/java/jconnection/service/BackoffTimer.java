package jconnection.service;

import obtator.jconnection.ConnectionParams;
import obtator.jconnection.SocketConnection;

/**
 * Reconnect delays of a service: SocketConnection's backoff (2 s plus a growing base and random
 * part, at most 81999 ms), counting the attempts since the last success.
 */
public class BackoffTimer {
	/** After this many attempts the delays count as extended. */
	private static final int EXTENDED_AFTER = 5;
	private final SocketConnection backoff = new SocketConnection(new ConnectionParams());
	private int retryCount;

	/** The delay before the next attempt, in ms; each call makes the next one longer. */
	public synchronized long onDisconnected() {
		return backoff.computeReconnectDelay();
	}

	public synchronized void onConnectionAttempt() {
		retryCount++;
	}

	public synchronized void reset() {
		retryCount = 0;
		backoff.resetBackoff();
	}

	public synchronized int getRetryCount() {
		return retryCount;
	}

	public synchronized boolean isExtended() {
		return retryCount > EXTENDED_AFTER;
	}
}

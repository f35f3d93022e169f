package jconnection.service;

import obtator.jconnection.DisconnectStatus;

/** Tells the service's listeners, on the event thread, that a connect attempt failed. */
class DisconnectNotifier implements Runnable {
	final ServiceConnection owner;
	final DisconnectStatus status;

	DisconnectNotifier(ServiceConnection owner, DisconnectStatus status) {
		this.owner = owner;
		this.status = status;
	}

	public void run() {
		owner.notifyDisconnected(status);
	}
}

package jconnection.service;

/** Connects a service off the caller's thread. */
class ConnectorThread extends Thread {
	final ServiceConnection owner;

	ConnectorThread(ServiceConnection owner, String name) {
		super(name);
		this.owner = owner;
		setDaemon(true);
	}

	public void run() {
		ServiceConnection.runConnect(owner);
	}
}

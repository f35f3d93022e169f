package jconnection.service;

import jutils.WorkerThread;

/** Tries in the background to replace the ccp link by a native one. */
class NativeUpgradeThread extends WorkerThread {
	final ServiceConnection owner;

	NativeUpgradeThread(ServiceConnection owner, String name) {
		super(name);
		this.owner = owner;
		setDaemon(true);
	}

	public void run() {
		ServiceConnection.runUpgrade(owner);
	}
}

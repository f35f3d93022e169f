package jconnection.service;

import obtator.jutils.CompleteFiltersTask;
import obtator.jutils.TaskCallback;

/** The delay before the next ccp connect attempt ended. */
class CcpFuseTask implements TaskCallback {
	final ServiceConnection owner;

	CcpFuseTask(ServiceConnection owner) {
		this.owner = owner;
	}

	public void onTaskDone(CompleteFiltersTask task) {
		ServiceConnection.runCcpFuse(owner);
	}
}

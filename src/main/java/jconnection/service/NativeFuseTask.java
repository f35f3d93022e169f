package jconnection.service;

import obtator.jutils.CompleteFiltersTask;
import obtator.jutils.TaskCallback;

/** The delay before the next native connect attempt ended. */
class NativeFuseTask implements TaskCallback {
	final ServiceConnection owner;
	final boolean extended;

	NativeFuseTask(ServiceConnection owner, boolean extended) {
		this.owner = owner;
		this.extended = extended;
	}

	public void onTaskDone(CompleteFiltersTask task) {
		ServiceConnection.runNativeFuse(owner);
	}
}

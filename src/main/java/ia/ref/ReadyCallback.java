package ia.ref;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jutils.Logger;

/**
 * Waits for a contract record to be ready: ready() calls onAllReady once, fail() calls onFailure
 * once; whichever comes first wins.
 */
public abstract class ReadyCallback {
	private final ClientApplication application;
	private final ErrorCodes record;
	private boolean done;

	protected ReadyCallback(ClientApplication application, ErrorCodes record) {
		this.application = application;
		this.record = record;
	}

	protected ClientApplication getApplication() {
		return application;
	}

	public ErrorCodes getRecord() {
		return record;
	}

	protected abstract void onAllReady();

	protected void onFailure(String message, Throwable thrown) {
		Logger.error("record not ready: " + message, thrown);
	}

	public void ready() {
		synchronized (this) {
			if (done) {
				return;
			}
			done = true;
		}
		onAllReady();
	}

	public void fail(String message, Throwable thrown) {
		synchronized (this) {
			if (done) {
				return;
			}
			done = true;
		}
		onFailure(message, thrown);
	}
}

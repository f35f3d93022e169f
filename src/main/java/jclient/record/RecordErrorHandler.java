/*
 * Callbacks for a failure, with message and exception, and for a ready contract.
 */
package jclient.record;

import jclient.ErrorCodes;

public interface RecordErrorHandler {
	public void onFailure(final String text, final Throwable exception);
	public void onRecordReady(final ErrorCodes contract);
}

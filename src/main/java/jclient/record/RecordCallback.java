package jclient.record;

import ia.ref.ReadyCallback;

import jclient.ClientApplication;
import jclient.ErrorCodes;

/**
 * Callback that waits until record is ready,
 * and then calls {@link RecordErrorHandler#onRecordReady}
 * @see RecordErrorHandler
 */
public class RecordCallback extends ReadyCallback {

	private RecordErrorHandler listener;

	public RecordCallback(ErrorCodes errorc, RecordErrorHandler listener) 
	{
		super(ClientApplication.instance(), errorc);
		this.listener = listener;
	}

	@Override
	protected void onAllReady() 
	{
		listener.onRecordReady(getRecord());
	}	

	@Override
	protected void onFailure(String message, Throwable thrown) {
		// The base failure handling runs before the listener is told about the failure.
		super.onFailure(message, thrown);
		listener.onFailure(message, thrown);
	}
}

package jclient.record;

import solleza.IHmdsDataClient;

import jclient.ErrorCodes;

public interface FilterEntry {
	/**
	 * One shared instance serves as the default for every caller.
	 */
	FilterEntry DEFAULT_SOURCE = new DelayedUnsupportedSource();

	boolean isRealtime();

	public boolean canSubscribe( ErrorCodes errorCode); 

	public IHmdsDataClient.DelayedState getDelayedState();
	
	public void onPermissionsChanged();
}

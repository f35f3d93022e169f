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

	/** The action of that key the source offers; none by default. */
	default trader.action.ActionCallback getAction(String key) {
		return null;
	}

	/** The feature the source's data is for; unsupported by default. */
	default jclient.TimeAndSalesFeature getFeature() {
		return new jclient.TimeAndSalesFeature();
	}

	/** Whether the source's contract is subscribed to market data; not by default. */
	default boolean isSubscribed() {
		return false;
	}
}

package feature.rss.newswire;

/**
 * What a newswire event reports.
 */
public enum NewswireModelEvent$Type
{
	OBSERVING_STATUS, PERMISSIONS_CHANGED
}

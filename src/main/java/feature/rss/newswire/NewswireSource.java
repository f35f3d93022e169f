package feature.rss.newswire;

/**
 * The newswire a news symbol belongs to.
 */
public enum NewswireSource
{
	DEFAULT
}

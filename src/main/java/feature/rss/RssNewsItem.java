package feature.rss;

import feature.rss.newswire.NewswireSource;

/**
 * A feed item that is a news story: where it comes from and its description.
 */
public interface RssNewsItem extends RssItem
{
	NewswireSource getSource();

	String getDescription();
}

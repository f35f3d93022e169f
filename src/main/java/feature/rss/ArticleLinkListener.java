package feature.rss;

/**
 * Told where an article's text can be read once the article is asked to load: its address and id.
 */
public interface ArticleLinkListener
{
	void onLinkChanged( String feedId, String contentId );
}

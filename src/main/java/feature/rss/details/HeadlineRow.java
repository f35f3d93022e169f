package feature.rss.details;

import feature.rss.Headline;
import feature.rss.NewsRow;
import feature.rss.RssNewsItem;
import feature.rss.newswire.NewswireSource;

/**
 * A headline that brings its article's text with it, as a news row: it has no id to ask the news
 * server with, so its window shows the text it carries, at once.
 */
class HeadlineRow extends NewsRow implements RssNewsItem
{
	private final Headline headline;

	HeadlineRow( final Headline headline )
	{
		super( 0, headline.getTitle() );
		this.headline = headline;
	}

	public String getTitle()
	{
		return headline.getTitle();
	}

	/** The article's text, or the headline's own text where the article has none. */
	public String getDescription()
	{
		String content = headline.getArticle() == null ? "" : headline.getArticle().getContent();
		return content.length() > 0 ? content : headline.getText();
	}

	public NewswireSource getSource()
	{
		return headline.getSource();
	}

	@Override
	public boolean isImmediate()
	{
		return true;
	}
}

package feature.rss.topnews;

import feature.rss.NewsArticle;

/**
 * One story of the top news: its article and the article's address.
 */
public class TopNewsItem
{
	private final NewsArticle article;
	private final String link;

	public TopNewsItem( final NewsArticle article, final String link )
	{
		this.article = article;
		this.link = link;
	}

	public NewsArticle getArticle()
	{
		return article;
	}

	public String getLink()
	{
		return link;
	}
}

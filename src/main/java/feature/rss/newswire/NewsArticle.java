package feature.rss.newswire;

/**
 * The text of an article that comes with its headline, and the ids of the contracts it is about.
 */
public class NewsArticle
{
	private final String content;
	private final int[] conids;

	public NewsArticle( final String content, final int[] conids )
	{
		this.content = content == null ? "" : content;
		this.conids = conids == null ? new int[0] : conids;
	}

	public String getContent()
	{
		return content;
	}

	public int[] getConids()
	{
		return conids;
	}
}

package feature.rss;

import feature.mt.shared.reuters.ArticleRequestItem;

/**
 * Asks for a contract's news newer than the last one it has, or since a given time.
 */
public class BriefRequest implements ArticleRequestItem
{
	private final ContractKey brief;
	private final String lastPublished;
	private final String publishedSince;

	public BriefRequest( final ContractKey brief, final String lastPublished, final String publishedSince )
	{
		this.brief = brief;
		this.lastPublished = lastPublished;
		this.publishedSince = publishedSince;
	}

	public int getContractId()
	{
		return brief.getContractId();
	}

	public String getLastPublished()
	{
		return lastPublished;
	}

	public String getPublishedSince()
	{
		return publishedSince;
	}

	@Override
	public String toString()
	{
		return brief + " " + lastPublished + " " + publishedSince;
	}
}

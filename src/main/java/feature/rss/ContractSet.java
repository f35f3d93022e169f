package feature.rss;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import feature.rss.newswire.NewsSource;

/**
 * The contracts and sources of one news page, with the page's id and status text.
 */
public class ContractSet
{
	private final String id;
	private final List contracts = new ArrayList();
	private final Set<NewsSource> sources = new HashSet<NewsSource>();
	private String status;

	public ContractSet( final String id )
	{
		this.id = id;
	}

	public String getId()
	{
		return id;
	}

	public List getContracts()
	{
		return contracts;
	}

	public boolean contains( final NewsSource source )
	{
		return sources.contains( source );
	}

	public void setStatus( final String status )
	{
		this.status = status;
	}
}

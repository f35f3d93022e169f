package feature.rss;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The news received so far, by contract and source, and the status text of each news page.
 */
public class NewsStore
{
	private final Map<ContractKey, List<NewsItem>> items = new HashMap<ContractKey, List<NewsItem>>();
	private final Map<String, String> status = new HashMap<String, String>();

	public synchronized void add( final ContractKey contract, final NewsItem item )
	{
		items.computeIfAbsent( contract, k -> new ArrayList<NewsItem>() ).add( item );
	}

	public synchronized List<NewsItem> getItems( final ContractKey contract )
	{
		final List<NewsItem> list = items.get( contract );
		return list == null ? new ArrayList<NewsItem>() : new ArrayList<NewsItem>( list );
	}

	public synchronized void setStatus( final String pageId, final String text )
	{
		status.put( pageId, text );
	}
}

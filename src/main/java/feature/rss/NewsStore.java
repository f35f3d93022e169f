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

	private final List<ContractSet> feeds = new java.util.concurrent.CopyOnWriteArrayList<ContractSet>();

	public void add( final ContractKey contract, final NewsItem item )
	{
		synchronized ( this )
		{
			items.computeIfAbsent( contract, k -> new ArrayList<NewsItem>() ).add( item );
		}
		for ( final ContractSet feed : feeds )
		{
			if ( accepts( feed, contract ) )
			{
				feed.addArticle( toArticle( contract, item ) );
			}
		}
	}

	/**
	 * A news page's feed takes the headlines of its contracts (of every contract when it names
	 * none), from now on and those received so far.
	 */
	public void addFeed( final ContractSet feed )
	{
		feeds.add( feed );
		final List<NewsArticle> known = new ArrayList<NewsArticle>();
		synchronized ( this )
		{
			for ( final Map.Entry<ContractKey, List<NewsItem>> e : items.entrySet() )
			{
				if ( accepts( feed, e.getKey() ) )
				{
					for ( final NewsItem item : e.getValue() )
					{
						known.add( toArticle( e.getKey(), item ) );
					}
				}
			}
		}
		feed.addArticles( known );
	}

	public void removeFeed( final ContractSet feed )
	{
		feeds.remove( feed );
	}

	private static boolean accepts( final ContractSet feed, final ContractKey contract )
	{
		if ( contract.getSource() != null && !feed.acceptsSource( contract.getSource() ) )
		{
			return false;
		}
		if ( feed.getContracts().isEmpty() )
		{
			return true;
		}
		for ( final Object c : feed.getContracts() )
		{
			if ( ( (jclient.ErrorCodes) c ).getConid() == contract.getContractId() )
			{
				return true;
			}
		}
		return false;
	}

	private static NewsArticle toArticle( final ContractKey contract, final NewsItem item )
	{
		return new NewsArticle( item.getHeadline(), java.util.Collections.singletonList( Integer.valueOf( contract.getContractId() ) ) );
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

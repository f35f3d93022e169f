package feature.rss;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import feature.rss.newswire.NewsSource;

/**
 * The contracts and sources of one news page, with the page's id and status text, and the
 * headlines received for it, newest first.
 */
public class ContractSet
{
	/**
	 * Told when the set's headlines change.
	 */
	public interface Listener
	{
		void onChange( ChangeKind kind );
	}

	private final String id;
	private final List contracts = new ArrayList();
	private final Set<NewsSource> sources = new HashSet<NewsSource>();
	private final List<NewsArticle> articles = new ArrayList<NewsArticle>();
	private final List<Listener> listeners = new CopyOnWriteArrayList<Listener>();
	private final Set selected = new HashSet();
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

	/**
	 * A set that names no sources takes news of any source.
	 */
	public boolean acceptsSource( final NewsSource source )
	{
		return sources.isEmpty() || sources.contains( source );
	}

	public void addSource( final NewsSource source )
	{
		sources.add( source );
	}

	public void setStatus( final String status )
	{
		this.status = status;
	}

	public String getStatus()
	{
		return status;
	}

	public void addListener( final Listener listener )
	{
		listeners.add( listener );
	}

	public void removeListener( final Listener listener )
	{
		listeners.remove( listener );
	}

	/**
	 * The headlines to show: all of them, or with contracts selected only theirs.
	 */
	public synchronized List<NewsArticle> getArticles()
	{
		final List<NewsArticle> list = new ArrayList<NewsArticle>();
		final Set<Integer> conids = new HashSet<Integer>();
		for ( final Object contract : selected )
		{
			conids.add( Integer.valueOf( ( (jclient.ErrorCodes) contract ).getConid() ) );
		}
		for ( final NewsArticle article : articles )
		{
			if ( conids.isEmpty() || !java.util.Collections.disjoint( conids, article.getContracts() ) )
			{
				list.add( article );
			}
		}
		return list;
	}

	public int size()
	{
		return getArticles().size();
	}

	/**
	 * Adds a headline unless one of its id is here; the list stays newest first.
	 */
	public void addArticle( final NewsArticle article )
	{
		synchronized ( this )
		{
			if ( articles.contains( article ) )
			{
				return;
			}
			int i = 0;
			while ( i < articles.size() && articles.get( i ).getDate() != null && article.getDate() != null
					&& articles.get( i ).getDate().after( article.getDate() ) )
			{
				i++;
			}
			articles.add( i, article );
		}
		fire( ChangeKind.ADDED );
	}

	public void addArticles( final Collection<NewsArticle> list )
	{
		for ( final NewsArticle article : list )
		{
			addArticle( article );
		}
	}

	/**
	 * Narrows the headlines to the contracts of the filter that this set holds and puts those into
	 * selected; an empty filter shows every headline again.
	 */
	public void resolve( final Collection filter, final Set resolved )
	{
		synchronized ( this )
		{
			selected.clear();
			resolved.clear();
			if ( filter != null )
			{
				for ( final Object contract : filter )
				{
					if ( contracts.contains( contract ) )
					{
						resolved.add( contract );
					}
				}
			}
			selected.addAll( resolved );
		}
		fire( ChangeKind.FULL );
	}

	/**
	 * A set of this set's contracts and sources with the headlines whose title holds the text.
	 */
	public ContractSet select( final String text )
	{
		final ContractSet set = new ContractSet( id );
		set.contracts.addAll( contracts );
		set.sources.addAll( sources );
		final String lower = text.toLowerCase();
		for ( final NewsArticle article : getArticles() )
		{
			if ( article.getTitle().toLowerCase().contains( lower ) )
			{
				set.articles.add( article );
			}
		}
		return set;
	}

	/**
	 * The set takes news of these sources only (of any when empty) and forgets its headlines.
	 */
	public void reset( final Collection<NewsSource> newSources )
	{
		synchronized ( this )
		{
			sources.clear();
			sources.addAll( newSources );
			articles.clear();
			selected.clear();
		}
		fire( ChangeKind.FULL );
	}

	public void destroy()
	{
		listeners.clear();
		synchronized ( this )
		{
			articles.clear();
		}
	}

	private void fire( final ChangeKind kind )
	{
		for ( final Listener listener : listeners )
		{
			listener.onChange( kind );
		}
	}
}

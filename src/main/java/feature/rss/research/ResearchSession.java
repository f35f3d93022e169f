package feature.rss.research;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import feature.rss.ContractSet;

/**
 * A research page's feed: it takes the list's text query itself and asks its listener for
 * reports matching it.
 */
public class ResearchSession
{
	private static final Map<ContractSet, ResearchSession> SESSIONS = new WeakHashMap<ContractSet, ResearchSession>();

	/**
	 * Told when the query of the session changes.
	 */
	public interface QueryListener
	{
		void onQuery( String query );
	}

	private final WeakReference<ContractSet> feed;
	private final QueryListener listener;
	private String query;

	private ResearchSession( ContractSet feed, QueryListener listener )
	{
		this.feed = new WeakReference<ContractSet>( feed );
		this.listener = listener;
	}

	/**
	 * Makes the feed a research feed.
	 */
	public static synchronized ResearchSession open( ContractSet feed, QueryListener listener )
	{
		ResearchSession session = new ResearchSession( feed, listener );
		SESSIONS.put( feed, session );
		return session;
	}

	public static synchronized ResearchSession forFeed( ContractSet feed )
	{
		return feed == null ? null : SESSIONS.get( feed );
	}

	public static boolean isResearch( ContractSet feed )
	{
		return forFeed( feed ) != null;
	}

	public ContractSet getFeed()
	{
		return feed.get();
	}

	public String getQuery()
	{
		return query;
	}

	public void setQuery( String query )
	{
		this.query = query;
		if ( listener != null )
		{
			listener.onQuery( query );
		}
	}
}

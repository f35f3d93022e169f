/*
 * Table model for a news feed. setFeed narrows the feed by the query unless it is a research feed,
 * moves the updater listener from the old feed to the new one, and loads the feed's articles into
 * the rows. Each fresh article is marked for the configured delay; a scheduled task then calls
 * unmark. Rows are also copied into a private list under its own lock, so getFeedOf can hand out
 * snapshots. The selected and tracked sets are shared with FilterTextUpdater. destroy stops the
 * resolver worker and detaches the listener.
 */
package feature.rss.newswire;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import feature.rss.ChangeKind;
import feature.rss.ContractSet;
import feature.rss.ContractSetFactory;
import feature.rss.NewsArticle;
import feature.rss.NewsRow;
import feature.rss.newswire.NewsContractsSupplier.Mode;
import feature.rss.research.ResearchSession;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import belvalio.NewsSettings;
import belvalio.NewswirePageContent;

import jtable.basic.GridTable;
import jtable.basic.TableColumns;

import jutils.Logger;
import jutils.MarketCalendar;
import jutils.thread.PeriodicWorker;

import obtator.jutils.thread.Scheduler;

public class NewswireTableModel extends TableModelBase
{
	/**
	 * Articles older than 60000 ms (one minute) are never marked.
	 */
	private static final int	STALE_AGE_MS			= 60000;
	/**
	 * fireRefresh drops any call made within 250 ms of the last one that fired.
	 */
	private static final int	REFRESH_THROTTLE_MS		= 250;

	private ContractSet			feed					= ContractSetFactory.EMPTY;
	/**
	 * Worker running TickerResolverTask with a period argument of 500; destroy stops it.
	 */
	private final PeriodicWorker			resolver				=
														new PeriodicWorker(
																"TickerResolver",
																500,
																new TickerResolverTask( this ) );
	private final List<NewsRow>	rows					= new ArrayList<>();
	/**
	 * Synchronized because helper classes and scheduled tasks reach it; tracked below is a plain
	 * set.
	 */
	private final Set<ErrorCodes>		selected				=
																	Collections.synchronizedSet(	new HashSet<ErrorCodes>(
																													5 ) );
	private final Set<String>	tracked					=
																	new HashSet<String>( 5 );
	private final Set<NewsArticle>	markedItems				=
																	Collections.synchronizedSet(	new HashSet<NewsArticle>() );
	private final Set<NewsArticle>	pendingItems			=
																	Collections.synchronizedSet(	new HashSet<NewsArticle>() );
	private long				lastRefreshMs			= System.currentTimeMillis();
	/**
	 * Field initializers run before the constructor body, so an overriding createUpdater sees
	 * mode, host and query still unset.
	 */
	private final SymbolResolver			updater					= createUpdater();

	private final Mode			mode;
	private final NewswireHost				host;
	private String				query;
	private boolean				forced;

	public feature.rss.ContractSet getFeed()
	{
		return( feed );
	}

	public boolean isMultiMode()
	{
		return( mode == Mode.MULTI );
	}

	protected NewswireHost getHost()
	{
		return( host );
	}

	public String getQuery()
	{
		return( query );
	}

	static feature.rss.Catalog defaultCatalog()
	{
		return( ClientApplication.instance().getRssManager().getCatalog() );
	}

	public NewswireTableModel( NewswirePageContent pageContent,
			NewswireHost host, String query )
	{
		// A null page content means SINGLE mode.
		this(
				createColumnModel(),
				pageContent != null ? pageContent.getMode() : Mode.SINGLE,
				host,
				query );
	}

	public NewswireTableModel( TableColumns columns, Mode mode, NewswireHost host, String query )
	{
		super( columns );
		this.mode = mode;
		this.host = host;
		this.query = query;
	}

	protected SymbolResolver createUpdater()
	{
		return( new SymbolResolver( this ) );
	}

	/** Whether the list's contracts may be changed (a newswire page's Configure). */
	public boolean isEditable()
	{
		return( true );
	}

	public boolean hasItems()
	{
		// The EMPTY sentinel counts as having no items.
		return( feed != null && feed != ContractSetFactory.EMPTY && feed.getContracts() != null && !feed.getContracts().isEmpty() );
	}

	@Override
	public void destroy()
	{
		super.destroy();
		this.resolver.stop();
		this.feed.removeListener( updater );
	}

	@Override
	public void onCellClicked( int row, int column, MouseEvent e )
	{
		NewsRow item = (NewsRow)getItem( row, -1 );
		handleRowAction( item, e.getSource() );
	}

	private void fireRefresh()
	{
		long now = System.currentTimeMillis();

		// With the last refresh at 1000 and now 1200 the gap is 200, which is within 250, so
		// nothing fires. At 1300 it fires and 1300 is stored.
		if( now - lastRefreshMs <= REFRESH_THROTTLE_MS )
		{
			return;
		}

		lastRefreshMs = now;
		fireTableDataChanged();
	}

	private static TableColumns createColumnModel()
	{
		TableColumns model = new TableColumns();
		model.add( new ContentColumn() );
		return( model );
	}

	public feature.rss.ContractSet setFeed( feature.rss.ContractSet feed )
	{
		if( Logger.isNotEmpty( query ) && !ResearchSession.isResearch( feed ) )
		{
			feed = defaultCatalog().filter( feed, this.query );
		}

		// Compared by identity, so passing the same instance reloads nothing. The listener leaves
		// the old feed before the field changes, and the new rows are loaded before the updater
		// gets its FULL change.
		if( this.feed != feed )
		{
			this.feed.removeListener( updater );
			this.feed = feed;
			this.feed.addListener( updater );
			setSource( this.feed );
			updater.onChange( ChangeKind.FULL );
		}

		return( this.feed );
	}

	@Override
	public void handleRowAction( NewsRow row, Object payload )
	{
		super.handleRowAction( row, payload );

		if( row == null )
		{
			return;
		}

		// Ordinary articles are opened. Placeholder rows do nothing beyond the base handling, and
		// command rows run the host's command.
		if( !row.isPlaceholder() && !row.isCommand() )
		{
			ContractSetFactory.openArticle( (NewsArticle)row, payload );
			return;
		}

		if( row.isCommand() )
		{
			host.runCommand();
		}
	}

	public void setQuery( String query )
	{
		this.query = query;

		feature.rss.ContractSet currentFeed = getFeed();
		ResearchSession session = ResearchSession.forFeed( currentFeed );

		// A research feed applies the query itself, and the feed is left as it is.
		if( session != null )
		{
			session.setQuery( query );
			return;
		}

		// Clearing the query leaves the current feed unchanged.
		if( !Logger.isNotEmpty( this.query ) )
		{
			return;
		}

		// Filters the current feed, which may already have been filtered by an earlier query.
		setFeed( defaultCatalog().filter( currentFeed, query ) );
	}

	void applyFilter( Collection<ErrorCodes> filter,
			Set<ErrorCodes> selected )
	{
		// In SINGLE mode the given set is left as it is, so after FilterTextUpdater has cleared
		// it, it stays empty.
		if( this.mode == Mode.SINGLE )
		{
			return;
		}

		this.feed.resolve( filter, selected );
	}

	@Override
	public String getCellTooltip( GridTable grid, int viewRow,
			int viewColumn, MouseEvent e )
	{
		return( getColumns().getColumn( viewColumn ).getToolTip( this,
				getItem( viewRow, viewColumn ),
				e ) );
	}

	// Marks a fresh article after the configured delay, unless a query is set and marking is not forced
	protected void scheduleFetch( NewsArticle article )
	{
		// && binds tighter than ||, so the last test is a set query without forced. Already
		// pending articles are skipped, so a reload does not schedule them twice.
		if( article.isPlaceholder() || article.isCommand() || isStale( article ) || pendingItems.contains( article ) || !Logger.isEmpty( query ) && !forced )
		{
			return;
		}

		NewsSettings settings = ClientApplication.instance().getSettings().getNewsSettings();
		if( !settings.isEnabled() || !Logger.isPositive( settings.getDelaySeconds() ) )
		{
			return;
		}

		markedItems.add( article );
		pendingItems.add( article );

		// Seconds become milliseconds: 5 gives 5000, which is then cast to int for the scheduler.
		long delay = 1_000L * settings.getDelaySeconds();
		Scheduler.runLater( (int)delay, new FilterSlideTransition( this, article ) );
	}

	private boolean isStale( NewsArticle article )
	{
		// An article dated 90000 ms before the market clock's current time has an age above 60000,
		// so it is stale.
		long age = MarketCalendar.currentTime() - article.getDate()
				.getTime();
		return( age > STALE_AGE_MS );
	}

	public boolean isMarked( NewsArticle item )
	{
		return( markedItems.contains( item ) );
	}

	public boolean canDisplay( NewswirePageContent pageContent )
	{
		// Any non-empty query makes the list displayable.
		if( !Logger.isEmpty( query ) )
		{
			return( true );
		}

		Collection<ErrorCodes> feedItems = getFeed().getContracts();
		if( feedItems.isEmpty() )
		{
			// An empty feed follows the page's default visibility; a null page counts as visible.
			return( pageContent == null || pageContent.isDefaultVisible() );
		}

		for( ErrorCodes item : feedItems )
		{
			// Any one prefixed contract in the feed hides the list.
			if( item.getSecurityType() == jfix.SecurityType.PREFIXED )
			{
				return( false );
			}
		}

		return( true );
	}

	/**
	 * The table's rows become the feed's headlines; fresh ones are marked for a while.
	 */
	void setSource( feature.rss.ContractSet source )
	{
		List<NewsArticle> articles = source.getArticles();
		// The private copy is filled under its lock, and the base class's row list is filled
		// separately after it.
		synchronized( rows )
		{
			rows.clear();
			rows.addAll( articles );
		}
		getRows().clear();
		getRows().addAll( articles );
		for( NewsArticle article : articles )
		{
			// Each article is offered for marking; scheduleFetch filters out stale, special and
			// already pending ones.
			scheduleFetch( article );
		}
		fireTableDataChanged();
	}

	/**
	 * Called on the event thread when the feed changed: the rows are read again.
	 */
	void reload()
	{
		setSource( feed );
	}

	static FeedTableUpdater getUpdater( NewswireTableModel model )
	{
		return( model.updater );
	}

	static List<NewsRow> getFeedOf( NewswireTableModel model )
	{
		synchronized( model.rows )
		{
			// The copy is returned so that callers can iterate without holding the lock.
			return( new ArrayList<>( model.rows ) );
		}
	}

	/**
	 * The mark of a fresh article ends once its delay has passed.
	 */
	void unmark( NewsArticle article )
	{
		// Removing the article from both sets lets it be marked again on a later reload if it is
		// still fresh.
		markedItems.remove( article );
		pendingItems.remove( article );
	}

	/**
	 * The article under the mouse, shown in the list's preview.
	 */
	public void setHovered( NewsArticle article )
	{
		// With no host the hover is ignored.
		if( host != null )
		{
			host.showPreview( article );
		}
	}

	Set<ErrorCodes> getSelected()
	{
		return( selected );
	}

	Set<String> getTracked()
	{
		return( tracked );
	}
}

/*
 * Holds one news article's details and drives its loading. A holder is built from an RSS item by
 * createFromItem and fetched through dispatched load tasks; when a result arrives, handleResult
 * opens a print view, applies the article directly, or first resolves its contracts and routes it
 * to a window group. Failed loads retry through scheduleLoad, which waits a backoff delay on the
 * holder's own single-thread scheduler and shows the wait as a status message. The notifying flag
 * pairs listener start and finish events and keeps paging to one request at a time. destroy
 * finishes notifications, drops listeners, stops the scheduler and informs the manager for the
 * holder's manager code.
 */
package feature.rss.details;

import feature.rss.newswire.NewswireSource;
import feature.rss.newswire.NewswireStory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jfix.ArConidExchangePair;
import jfix.ConidExchangePair;

import pelbetec.selection.Context;
import pelbetec.selection.SelectionType;
import pelbetec.selection.CompleteFiltersTask;
import pelbetec.selection.FinishFiltersTask;

import jsecdef.Contract2;
import jsecdef.SecurityDefinition;

import belvalio.ExtendedConfiguration;
import belvalio.WindowGroup;

import jutils.Backoff;
import jutils.Logger;

import jxmlable.DontObfuscate;

import feature.news.NewsSymbol;
import feature.mt.client.HtmlText;
import feature.mt.client.HtmlUtils;
import feature.mt.shared.Codec;
import feature.rss.ContentParser;
import feature.rss.ContractSetFactory;
import feature.rss.NewsHeadline;
import feature.rss.RssItem;
import feature.rss.RssNewsItem;
import feature.group.GroupEvent;
import feature.group.WindowGroupManager;

import trader.common.tag.TextTag;

import obtator.trader.common.Browser;

public class NewsreadContentHolder extends ExtendedConfiguration
	implements DontObfuscate, NewsreadContentProvider, NewsHeadline
{
	/**
	 * Shared NewsSymbol built from the default message text; getLogger and getLog both return this
	 * same instance.
	 */
	private static final NewsSymbol log = new NewsSymbol( TextTag.DEFAULT_MESSAGE.getText() );

	/**
	 * Sentinel for "no content": isEmptyHolder treats it like null, and both scheduleLoad and
	 * destroy return at once for it.
	 */
	public static final NewsreadContentHolder	emptyHolder = new NewsreadContentHolder();
	/**
	 * Attempt count handed to the Backoff that scheduleLoad creates on first use.
	 */
	private static final int retryLimit = 10;
	static int branchGuard;

	/**
	 * Transient fields are runtime state that Java serialization skips; the m_ fields further down
	 * carry the article's data.
	 */
	private transient   WindowGroup windowGroup;
	private transient   boolean		retryEnabled = true;
	/**
	 * Set by beginLoad when a result starts being handled; isLatched reports it.
	 */
	private transient   jutils.thread.Latch	latch = new jutils.thread.Latch( false );
	/**
	 * In this class only destroy sets this flag; once it is set, scheduleLoad and addListener
	 * return early and isLoading reports true.
	 */
	private transient   jutils.thread.Latch      loadingFlag = new jutils.thread.Latch( false );
	/**
	 * True between notifyStart and notifyEnd. It keeps page requests to one at a time and tells
	 * removeListener whether a removed listener is still owed a finish event.
	 */
	private transient   boolean	     notifying = false;
	private transient   Object	   owner;
	private transient   NewswireSource	   newsSource;
	/**
	 * Created on the first retry and then reused, so each later retry asks the same Backoff for
	 * its next delay.
	 */
	private transient   Backoff      backoff;
	private transient   Collection     listeners;
	private transient   boolean	    pending;
	private transient   Contract2		session;
	private transient   boolean		busy = false;

	private final transient feature.mt.client.rss.ContentWatcher contentWatcher = new HolderContentWatcher( this );

	/**
	 * One scheduler per holder, used only for delayed retries; destroy shuts it down.
	 */
	private final transient ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

	private String	   m_title = "";
	private String	   m_link;
	private String	   m_eventId;
	private String	   m_source;
	private String	   m_description;
	private String	   m_mgrCode;
	private boolean	  m_hot;
	private boolean	  m_allert;
	private boolean	  m_research;
	private boolean	  m_temprorary;
	/**
	 * Cleared for plain RssItem sources, which stops loadRelatedTopics from requesting topics.
	 */
	private boolean	  m_canHaveRelatedTopics = true;
	/**
	 * Milliseconds passed to new Date, so 0 means the epoch.
	 */
	private long	  m_publishDateTime;
	private String	   m_nextEventId;
	private String	   m_prevEventId;


	public boolean isBusy()
	{
		return busy;
	}


	public boolean isLatched()
	{
		return latch.isSet();
	}


	public String getEventId()
	{
		return m_eventId;
	}


	public String getSource()
	{
		return m_source;
	}


	public String getTitle()
	{
		return m_title;
	}


	public String getLink()
	{
		return m_link;
	}


	public String getNextEventId()
	{
		return m_nextEventId;
	}


	public String getDescription()
	{
		return m_description;
	}


	/** The size the article is read in: the application's base font size. */
	public int getFontSize()
	{
		return ClientApplication.getInstance().getBaseFont().getSize();
	}


	public int getFontStyle()
	{
		return ClientApplication.getInstance().getBaseFont().getStyle();
	}


	public boolean isLoading()
	{
		return loadingFlag.isSet();
	}


	public WindowGroup getWindowGroup()
	{
		return windowGroup;
	}


	public boolean isHot()
	{
		return m_hot;
	}


	public boolean isResearch()
	{
		return m_research;
	}


	public boolean isAlert()
	{
		return m_allert;
	}


	public boolean isTemporary()
	{
		return m_temprorary;
	}


	/**
	 * Returns a fresh Date on each call, so callers cannot change the stored time through it.
	 */
	public Date getPublishDate()
	{
		return new Date( this.m_publishDateTime );
	}


	public void setPublishDateTime( final long dateTime )
	{
		this.m_publishDateTime = dateTime;
	}


	public Contract2 getSession()
	{
		return session;
	}


	public void setRetryEnabled( final boolean value )
	{
		retryEnabled = value;
	}


	public void setPending( final boolean value )
	{
		pending = value;
	}


	public void setWindowGroup( final WindowGroup windowGroup )
	{
		this.windowGroup = windowGroup;
	}


	public void setOwner( final Object owner )
	{
		this.owner = owner;
	}


	public void setAlert( final boolean value )
	{
		m_allert = value;
	}


	public void setHot( final boolean value )
	{
		m_hot = value;
	}


	public void setResearch( final boolean value )
	{
		m_research = value;
	}


	public void setTemporary( final boolean value )
	{
		m_temprorary = value;
	}


	public void setTitle( final String title )
	{
		m_title = title;
	}


	private static ClientApplication getClient()
	{
		return ClientApplication.getInstance();
	}


	public feature.mt.client.rss.ContentWatcher getContentWatcher()
	{
		return contentWatcher;
	}


	/**
	 * Newswire stories carry their data inline, so they are built at once with no fetch and no
	 * delay. Otherwise the next backoff delay is taken. When reload is false, a wait message built
	 * by formatElapsed is logged with the event id and dispatched as a load. RetryLoadTask then
	 * runs after the delay.
	 */
	public void scheduleLoad( final boolean reload )
	{
		if( newsSource instanceof NewswireStory )
		{
			buildFromNewswire();
			return;
		}

		// Nothing to load for the sentinel or for a holder that destroy has already ended.
		if( isEmptyHolder( this ) || loadingFlag.isSet() )
		{
			return;
		}

		// Locked so two concurrent retries cannot each create a Backoff and restart the delay
		// sequence.
		synchronized( this )
		{
			if( backoff == null )
			{
				backoff = new Backoff( retryLimit );
			}
		}

		int delay = backoff.nextDelay();

		if( !reload )
		{
			final String s = formatElapsed( delay );

			Logger.log( s + " for news ID: " + m_eventId ); //$NON-NLS-1$

			dispatchLoad( new NewsSymbol( s ), null );
		}

		try
		{
			// Once destroy has shut the scheduler down, schedule throws
			// RejectedExecutionException; it is swallowed here, so a late retry does nothing.
			scheduler.schedule( new RetryLoadTask( this, reload ), delay, TimeUnit.MILLISECONDS );
		}
		catch( Exception e )
		{
			//ignore
		}
	}


	/**
	 * The title is the item's title text plus, in debug mode, " -- ID: " and the item id. Paid
	 * RssNewsItems get their id, the PAID_NEWS code, publish time and flags read through
	 * NewsHeadline (false or 0 when it is not implemented). Free news keeps only its description
	 * and the RSS code, so its event id stays null. Any other RssItem gets its id, the PAID_NEWS
	 * code, its hot flag and no related topics.
	 */
	public static NewsreadContentHolder createFromItem( final RssItem rssItem, final String url )
	{
		NewsreadContentHolder holder = new NewsreadContentHolder();

		StringBuilder title = new StringBuilder();

		String titleText = getTitleText( rssItem );

		title.append( titleText );

		String debugId = getClient().getSettings().isDebugMode() ? " -- ID: " + rssItem.getId() : ""; //$NON-NLS-1$ //$NON-NLS-2$

		title.append( debugId );

		holder.m_title = title.toString();
		holder.m_link = url;

		if( rssItem instanceof RssNewsItem )
		{
			final RssNewsItem newsItem = ( RssNewsItem ) rssItem;

			if( ContractSetFactory.isPaidNews( newsItem ) )
			{
				holder.m_eventId = newsItem.getId();
				holder.m_mgrCode = NewsreadContentMgr.PAID_NEWS.code();
				holder.m_hot = newsItem instanceof NewsHeadline && ( ( NewsHeadline ) newsItem ).isHot();
				holder.m_allert = newsItem instanceof NewsHeadline && ( ( NewsHeadline ) newsItem ).isAlert();
				holder.m_research = newsItem instanceof NewsHeadline && ( ( NewsHeadline ) newsItem ).isResearch();
				holder.m_source = newsItem.getSource().getName();
				holder.m_temprorary = newsItem instanceof NewsHeadline && ( ( NewsHeadline ) newsItem ).isTemporary();
				holder.m_publishDateTime = newsItem instanceof NewsHeadline
					?   ( ( NewsHeadline ) newsItem ).getPublishDate().getTime()
					:   0L;
			}
			else
			{
				holder.m_description = newsItem.getDescription();
				holder.m_mgrCode = NewsreadContentMgr.RSS.code();
			}

			// Kept so that scheduleLoad can recognise a NewswireStory and build the article from
			// it directly.
			holder.newsSource = ( ( RssNewsItem ) rssItem ).getSource();

			return holder;
		}

		holder.m_eventId = rssItem.getId();
		holder.m_mgrCode = NewsreadContentMgr.PAID_NEWS.code();
		holder.m_hot = rssItem.isHot();
		holder.m_canHaveRelatedTopics = false;

		return holder;
	}


	public static NewsSymbol getLogger()
	{
		return log;
	}


	public static boolean isEmptyHolder( final NewsreadContentHolder src )
	{
		return src == null || src == emptyHolder;
	}


	/**
	 * Splits a millisecond delay into whole minutes and seconds, dropping any remainder under a
	 * second. For 75000: minutes = 1, seconds = (75000 - 60000) / 1000 = 15, giving the prefix,
	 * the one-minute text, the "and" text, then "15" and the seconds text. For 500 only the prefix
	 * is returned.
	 */
	private static String formatElapsed( int delay )
	{
		int delayMinutes = delay / 60000;
		int delaySeconds = ( delay - 60000 * delayMinutes ) / 1000;

		StringBuilder tmp = new StringBuilder();

		tmp.append( TextTag.DELAY_PREFIX.getText() );

		if( delayMinutes > 0 )
		{
			tmp.append( " " ); //$NON-NLS-1$

			if( delayMinutes == 1 )
			{
				tmp.append( TextTag.ONE_MINUTE.getText() );
			}
			else
			{
				tmp.append( delayMinutes );
				tmp.append( " " ); //$NON-NLS-1$
				tmp.append( TextTag.MINUTES );
			}
		}

		if( delaySeconds > 0 )
		{
			if( delayMinutes > 0 )
			{
				tmp.append( " " ); //$NON-NLS-1$
				tmp.append( TextTag.AND.getText() );
			}

			tmp.append( " " ); //$NON-NLS-1$

			if( delaySeconds == 1 )
			{
				tmp.append( TextTag.ONE_SECOND.getText() );
			}
			else
			{
				tmp.append( delaySeconds );
				tmp.append( " " ); //$NON-NLS-1$
				tmp.append( TextTag.SECONDS );
			}
		}

		return tmp.toString();
	}


	public static NewsSymbol getLog()
	{
		return log;
	}


	/**
	 * A null item yields an empty title; HTML titles are converted through HtmlText, and
	 * plain-text titles are used as they are.
	 */
	private static String getTitleText( final RssItem rssItem )
	{
		if( rssItem == null )
		{
			return ""; //$NON-NLS-1$
		}

		return rssItem.isPlainText()
			?   rssItem.getTitle()
			:   ( HtmlText.of( rssItem.getTitle() ).toString() );
	}


	/**
	 * Skips the sentinel, and runs only when loadingFlag.set(true) returns true. Listeners get a
	 * last finish event before they are dropped, so none is left waiting; the scheduler is then
	 * stopped and the manager for m_mgrCode is told.
	 */
	public void destroy()
	{
		if( this == emptyHolder || !loadingFlag.set( true ) )
		{
			return;
		}

		notifyEnd();
		clearListeners();

		scheduler.shutdown();

		NewsreadContentMgr.getContentMgr( m_mgrCode ).contentDestroyed( this );
	}


	public void load( final NewsSymbol log )
	{
		loadInternal( log, null );
	}


	/**
	 * Equality rests on the event id alone. A holder whose id is null equals only itself, which
	 * matches hashCode falling back to the identity hash.
	 */
	@Override
	public boolean equals( final Object obj )
	{
		if( this == obj )
		{
			return true;
		}

		if ( obj instanceof NewsreadContentHolder )
		{
			final String eventId = ( ( NewsreadContentHolder ) obj ).getEventId();

			return m_eventId == null
				?   false
				:   m_eventId.equals( eventId );
		}

		return false;
	}


	@Override
	public int hashCode()
	{
		return m_eventId == null ? super.hashCode() : Logger.hashCodeOf( m_eventId );
	}


	/**
	 * The failure reaches listeners asynchronously. A delayed retry with a visible wait message
	 * follows unless retries were turned off.
	 */
	private void onLoadFailed( final String error )
	{
		Logger.log( "Failed to retrieve news details: " + error ); //$NON-NLS-1$
		notifyFailure( error );

		if( !retryEnabled )
		{
			return;
		}

		scheduleLoad( false );
	}


	/**
	 * For a handle that Logger.isNull reports, notifications end and a delayed retry is scheduled.
	 * Otherwise the load is queued, and notifyEnd runs in finally so listeners get their finish
	 * event even if dispatching throws.
	 */
	private void loadInternal( final NewsSymbol handle, final LoadOptions options )
	{
		if( Logger.isNull( handle ) )
		{
			notifyEnd();
			scheduleLoad( false );
			return;
		}

		try
		{
			busy = true;
			dispatchLoad( handle, options );
		}
		finally
		{
			notifyEnd();
		}
	}


	/**
	 * The body is decoded for this event id and shown only when non-empty; the holder is destroyed
	 * either way, after which scheduleLoad returns early.
	 */
	private void onBodyLoaded( final byte[]   result )
	{
		String text = ContractSetFactory.decodeBody( m_eventId, result );
		saveText( text );
	}


	private void saveText( final String text )
	{
		if( Logger.isNotEmpty( text ) )
		{
			Logger.display( ClientApplication.getMainWindow(), text );
		}

		destroy();
	}


	/**
	 * Three routes. A printable result that is not pending opens its print URL, when there is one,
	 * and runs PrintLaunchedTask. A pending result, or one without contracts, is applied at once.
	 * Any other result has its contracts fetched first, and the callback continues from there.
	 */
	private void handleResult( final feature.mt.shared.reuters.NewsArticle result )
	{
		if( !pending && ContractSetFactory.isPrintable( result ) )
		{
			String printURL = HtmlUtils.getPrintUrl( result.getBody(), 0 );

			if( Logger.isNotEmpty( printURL ) )
			{
				Browser.open( printURL );
			}

			Logger.invokeNow( new PrintLaunchedTask( this ) );
		}
		else if( pending || !ContractSetFactory.hasContracts( result ) )
		{
			applyResult( result );
		}
		else
		{
			fetchByConids( result );
		}
	}


	/**
	 * Paged articles update the previous and next ids used for paging. The HTML is parsed into
	 * this holder; research articles then go to the news executor, and all others load related
	 * topics keyed by the body.
	 */
	private void applyResult( final feature.mt.shared.reuters.NewsArticle result )
	{
		feature.mt.shared.reuters.NewsArticle content = result;

		if( result instanceof feature.mt.shared.reuters.PagedNewsArticle )
		{
			NewsreadContentHolder.this.m_prevEventId = ( ( feature.mt.shared.reuters.PagedNewsArticle ) result ).getPrevEventId();
			NewsreadContentHolder.this.m_nextEventId = ( ( feature.mt.shared.reuters.PagedNewsArticle ) result ).getNextEventId();
		}

		ContentParser.parse( HtmlUtils.toDocument( HtmlText.of( result.getHtml() ).getContent() ), this );

		boolean debugging = getClient().getSettings().isDebugMode();

		if( debugging )
		{
			NewsreadContentHolder.this.m_title = NewsreadContentHolder.this.m_title + " -- ID: " + NewsreadContentHolder.this.m_eventId; //$NON-NLS-1$
		}

		if ( isResearch() )
		{
			getClient().getNewsExecutor().execute( new ResearchLoadTask( this, content ) );
		}
		else
		{
			loadRelatedTopics( content, new NewsSymbol( content.getBody() ) );
		}
	}


	private void fetchByConids( final feature.mt.shared.reuters.NewsArticle result )
	{
		// Read once, so the callback uses the group current at request time even if setWindowGroup
		// changes it before contracts arrive.
		final WindowGroup windowGroup = this.windowGroup;

		ArConidExchangePair pairs = new ArConidExchangePair();

		// A conid that throws NumberFormatException is skipped, so one bad id does not drop the
		// rest.
		for(  int conid : result.getConids() )
		{
			try
			{
				pairs.add( ConidExchangePair.fromConid( conid ) );
			}
			catch( NumberFormatException ex )
			{
				// skip conids that cannot be converted
			}
		}

		getClient().getContractService().requestContracts( pairs, new ContractsLoadedCallback( this, windowGroup, result ) );
	}


	/**
	 * Wraps the contracts and window group in a GroupEvent with the default selection, whose
	 * callback carries the article, and hands it to WindowGroupManager as a one-task batch in the
	 * NEWS context.
	 */
	private void showNewsWindow( final ErrorCodes pairs, final WindowGroup windowGroup, final feature.mt.shared.reuters.NewsArticle result )
	{
		GroupEvent evt = new GroupEvent(
			pairs,
			null,
			null,
			windowGroup,
			null,
			SelectionType.DEFAULT );

		evt.setCallback( new GroupSelectionCallback( this, result ) );

		CompleteFiltersTask[] tasks = new CompleteFiltersTask[] { evt };

		FinishFiltersTask task = new FinishFiltersTask(
			tasks,
			Context.NEWS,
			tasks );

		WindowGroupManager.getInstance().onGroupSelected( task );
	}


	/**
	 * The handle is always loaded first; topics are requested only when this holder allows related
	 * topics and the handle is valid.
	 */
	private void loadRelatedTopics( final feature.mt.shared.reuters.NewsArticle result, final NewsSymbol handle )
	{
		load( handle );

		if( !m_canHaveRelatedTopics || !handle.isValid() )
		{
			return;
		}

		final ArConidExchangePair pairs = new ArConidExchangePair();

		for( final int conid : result.getConids() )
		{
			try
			{
				pairs.add( ConidExchangePair.fromConid( conid ) );
			}
			catch( final NumberFormatException ex )
			{
				// skip conids that cannot be converted
			}
		}

		final LoadOptions options = new LoadOptions();

		getClient().getTopicService().requestTopics( pairs, "NewsTopics", new RelatedTopicsCallback( this, options, handle ) ); //$NON-NLS-1$
	}


	/**
	 * Builds the article locally from the newswire data, with publish time as formatted date and 0
	 * in the fourth argument; a missing conid list becomes the single entry 0. It then follows
	 * deliver's order: beginLoad before handleResult.
	 */
	private void buildFromNewswire()
	{
		final byte[] content = Codec.decode( ( ( NewswireStory ) newsSource ).getData() );
		final int[] contracts = ( ( NewswireStory ) newsSource ).getConids();
		final feature.mt.shared.reuters.NewsArticle result = new feature.mt.shared.reuters.NewsArticle(
				this.m_title,
				ContractSetFactory.formatDate( new Date( this.m_publishDateTime ), false ),
				this.m_eventId,
				0,
				contracts == null ? new int[] { 0 } : ( ( NewswireStory ) newsSource ).getConids(),
				content );

		beginLoad();
		handleResult( result );
	}


	/**
	 * True only when the symbol is non-empty and the exchange is exactly "SMART"; an empty symbol
	 * gives false whatever the exchange.
	 */
	protected boolean isSmartRoute( final SecurityDefinition sd )
	{
		return Logger.isNotEmpty( sd.getSymbol() )
			?   "SMART".equals( sd.getExchange() ) //$NON-NLS-1$
			:   false;
	}


	/**
	 * Null listeners are ignored, as are any added after destroy has set loadingFlag; the list is
	 * created on first use under the lock.
	 */
	public void addListener( final DetailsCallback listener )
	{
		if( listener != null && !isLoading() )
		{
			synchronized( this )
			{
				Collection l = listeners;

				if( l == null )
				{
					listeners = l = new ArrayList();
				}

				l.add( listener );
			}
		}
	}


	/**
	 * When a notification round is open, the removed listener gets onLoadFinished here, because
	 * notifyEnd will no longer reach it.
	 */
	public void removeListener( final DetailsCallback listener )
	{
		boolean shouldNotify;

		synchronized( this )
		{
			Collection l = listeners;

			if( l == null )
			{
				return;
			}

			shouldNotify = notifying;
			l.remove( listener );
		}

		if( listener != null && shouldNotify )
		{
			listener.onLoadFinished();
		}
	}


	/**
	 * Copied under the lock so callbacks run without holding it and the list can change while they
	 * iterate.
	 */
	private Collection copyListeners()
	{
		synchronized( this )
		{
			return listeners == null ? null : new ArrayList( listeners );
		}
	}


	/**
	 * The snapshot is taken before the field is cleared, so ListenersClearedTask still receives
	 * the listeners registered at this point.
	 */
	private void clearListeners()
	{
		final Collection l = copyListeners();
		listeners = null;

		if( l != null )
		{
			Logger.invokeLater( new ListenersClearedTask( this, l ) );
		}
	}


	private void notifyFailure( final String error )
	{
		Logger.invokeLater( new LoadFailedTask( this, error ) );
	}


	private void dispatchLoad( final NewsSymbol handle, final LoadOptions options )
	{
		Logger.invokeLater( new LoadDispatchTask( this, handle, options ) );
	}


	private void beginLoad()
	{
		this.latch.set( true );

		Logger.invokeLater( new LoadStartTask( this ) );
	}


	/**
	 * Ignored while a page request is in progress.
	 */
	public void loadNextPage()
	{
		synchronized( this )
		{
			if( notifying )
			{
				return;
			}
		}

		if( Logger.isEmpty( m_nextEventId ) )
		{
			Logger.log( "Next page is not set" ); //$NON-NLS-1$
			return;
		}

		requestPage( m_nextEventId );
	}


	public boolean hasNextPage()
	{
		return Logger.isNotEmpty( m_nextEventId );
	}


	public void loadPreviousPage()
	{
		if( Logger.isEmpty( m_prevEventId ) )
		{
			Logger.log( "Previous page is not set" ); //$NON-NLS-1$
			return;
		}

		requestPage( m_prevEventId );
	}


	public boolean hasPreviousPage()
	{
		return Logger.isNotEmpty( m_prevEventId );
	}


	/**
	 * Only the first call after notifyEnd sends onLoadStarted; later calls do nothing until
	 * notifyEnd clears the flag.
	 */
	private void notifyStart()
	{
		synchronized( this )
		{
			if( notifying )
			{
				return;
			}

			notifying = true;
		}

		final Collection l = copyListeners();

		if( l == null )
		{
			return;
		}

		for( final Object element1 : l )
		{
			final DetailsCallback listener = ( DetailsCallback ) element1;

			listener.onLoadStarted();
		}
	}


	/**
	 * Sends onLoadFinished to the current listeners even if no start event was sent.
	 */
	private void notifyEnd()
	{
		synchronized( this )
		{
			notifying = false;
		}

		Collection l = copyListeners();

		if( l == null )
		{
			return;
		}

		for( final Object element1 : l )
		{
			final DetailsCallback listener = ( DetailsCallback ) element1;

			listener.onLoadFinished();
		}
	}


	/**
	 * notifyStart marks the request in progress before the task goes to the news executor, so
	 * further page requests are refused until notifyEnd.
	 */
	private void requestPage( final String nextPageEventId )
	{
		synchronized( this )
		{
			if( notifying )
			{
				return;
			}
		}

		notifyStart();

		getClient().getNewsExecutor().execute( new PageRequestTask( this, nextPageEventId ) );
	}


	private void updateManager()
	{
		NewsreadContentMgr.getContentMgr( this.m_mgrCode ).updateContent( this );
	}


	public Object getOwner()
	{
		return owner;
	}


	public void loadFrom( final NewsSymbol item )
	{
		load( item );
	}


	/**
	 * These package-level static bridges let the task and callback classes in this package reach
	 * the holder's private state and steps.
	 */
	static Collection copyListenersOf( final NewsreadContentHolder holder )
	{
		return holder.copyListeners();
	}


	static String managerCodeOf( final NewsreadContentHolder holder )
	{
		return holder.m_mgrCode;
	}


	static void updateManagerOf( final NewsreadContentHolder holder )
	{
		holder.updateManager();
	}


	/**
	 * Sets the latch and queues the start task before routing the result, the same order as
	 * buildFromNewswire.
	 */
	static void deliver( final NewsreadContentHolder holder, final feature.mt.shared.reuters.NewsArticle result )
	{
		holder.beginLoad();
		holder.handleResult( result );
	}


	static void applyResultOf( final NewsreadContentHolder holder, final feature.mt.shared.reuters.NewsArticle result )
	{
		holder.applyResult( result );
	}


	static void failLoad( final NewsreadContentHolder holder, final String error )
	{
		holder.onLoadFailed( error );
	}


	static void bodyLoaded( final NewsreadContentHolder holder, final byte[] result )
	{
		holder.onBodyLoaded( result );
	}


	static void showNewsWindowOf( final NewsreadContentHolder holder, final ErrorCodes contracts, final WindowGroup windowGroup, final feature.mt.shared.reuters.NewsArticle result )
	{
		holder.showNewsWindow( contracts, windowGroup, result );
	}


	static void dispatchLoadOf( final NewsreadContentHolder holder, final NewsSymbol handle, final LoadOptions options )
	{
		holder.dispatchLoad( handle, options );
	}
}

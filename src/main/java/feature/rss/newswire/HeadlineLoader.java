package feature.rss.newswire;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Properties;

import javax.swing.SwingUtilities;

import feature.mt.client.rss.MoreListener;
import feature.mt.client.rss.TopListener;
import feature.mt.shared.reuters.NewsListRequest;
import feature.mt.shared.reuters.ReutersStory;
import feature.news.NewsSession;
import feature.rss.ContractSet;
import feature.rss.Headline;
import feature.rss.NewsArticle;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import trader.common.factory.ApplicationFactory;

/**
 * Asks the session's news requests for the headlines of a page's contracts and sources (the
 * newest, or those before its oldest one) and puts them into the page's feed.
 */
public class HeadlineLoader implements TopListener, MoreListener
{
	static final int COUNT = 20;

	private final ContractSet feed;
	private final NewswirePanel panel;

	HeadlineLoader( NewswirePanel panel, ContractSet feed )
	{
		this.panel = panel;
		this.feed = feed;
	}

	public static NewsSession session()
	{
		ApplicationFactory factory = ClientApplication.getInstance().service( ApplicationFactory.class );
		return( factory == null ? null : factory.getMtSession() );
	}

	/**
	 * The request parameters: the symbols of the feed's contracts and its source codes.
	 */
	Properties params( String command )
	{
		Properties p = new Properties();
		StringBuilder symbols = new StringBuilder();
		for( Object contract : feed.getContracts() )
		{
			if( symbols.length() > 0 )
			{
				symbols.append( ',' );
			}
			symbols.append( ( (ErrorCodes)contract ).getSymbol() );
		}
		p.setProperty( "symbols", symbols.toString() );
		p.setProperty( "providers", String.join( ",", panel.getContractsSupplier().getSourceCodes() ) );
		p.setProperty( "count", Integer.toString( COUNT ) );
		if( "more".equals( command ) )
		{
			List<NewsArticle> articles = feed.getArticles();
			if( !articles.isEmpty() )
			{
				p.setProperty( "before", Long.toString( articles.get( articles.size() - 1 ).getDate().getTime() ) );
			}
		}
		return( p );
	}

	/**
	 * False when the session has no news requests.
	 */
	boolean loadTop()
	{
		NewsSession session = session();
		if( session == null )
		{
			return( false );
		}
		NewswireController.setBusy( NewswireController.getController(), true );
		try
		{
			session.requestTop( new NewsListRequest( params( "top" ) ), (TopListener)this );
		}
		catch( Exception e )
		{
			onError( e.getMessage() );
		}
		return( true );
	}

	boolean loadMore()
	{
		NewsSession session = session();
		if( session == null )
		{
			return( false );
		}
		NewswireController.setBusy( NewswireController.getController(), true );
		try
		{
			session.requestMore( new NewsListRequest( params( "more" ) ), (MoreListener)this );
		}
		catch( Exception e )
		{
			onError( e.getMessage() );
		}
		return( true );
	}

	public void onStory( ReutersStory story )
	{
		feed.addArticles( toArticles( story, feed.getContracts() ) );
		SwingUtilities.invokeLater( new ClearFlagTask( NewswireController.getController() ) );
		SwingUtilities.invokeLater( new PanelRefresher( panel ) );
	}

	public void onError( final String message )
	{
		SwingUtilities.invokeLater( new ClearFlagTask( NewswireController.getController() ) );
		SwingUtilities.invokeLater( () -> panel.showError( message ) );
	}

	/**
	 * The headlines of an answer: n of them, each with its title (h), article id (i), time (d),
	 * source code (s) and symbol (c); a source the session does not know yet is added to its
	 * sources.
	 */
	public static List<NewsArticle> toArticles( ReutersStory story, Collection contracts )
	{
		List<NewsArticle> list = new ArrayList<NewsArticle>();
		String count = story.get( "n" );
		int n = count == null ? 0 : Integer.parseInt( count.trim() );
		NewsSourceList sources = ClientApplication.getInstance().getServices().getNewsSources();
		for( int i = 0; i < n; i++ )
		{
			String code = story.get( "s" + i );
			NewsSource source = code == null ? null : sources.lookup( code );
			if( source == null && code != null )
			{
				source = new NewsSource( code, code, code, EnumSet.of( SourceCapability.NEWS ), true, true );
				sources.add( source );
			}
			long time = Long.parseLong( story.get( "d" + i ).trim() );
			Headline headline = new Headline( story.get( "i" + i ), story.get( "h" + i ), "", "", new Date( time ), 0L, 0, source );
			List<Integer> conids = new ArrayList<Integer>();
			for( Object contract : contracts )
			{
				if( ( (ErrorCodes)contract ).getSymbol().equals( story.get( "c" + i ) ) )
				{
					conids.add( Integer.valueOf( ( (ErrorCodes)contract ).getConid() ) );
				}
			}
			list.add( new NewsArticle( headline, conids ) );
		}
		return( list );
	}
}

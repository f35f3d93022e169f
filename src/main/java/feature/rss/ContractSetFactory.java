package feature.rss;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Helpers of the news feeds: article bodies (kept until flush), headline flags and dates.
 */
public class ContractSetFactory
{
	private static final Map<String, String> BODIES = new HashMap<String, String>();

	/**
	 * The set of a page that shows nothing yet.
	 */
	public static final ContractSet EMPTY = new ContractSet( "" );

	private static boolean unavailable;
	private static boolean restricted;

	private ContractSetFactory()
	{
	}

	/**
	 * True when no research source can be reached.
	 */
	public static boolean isUnavailable()
	{
		return unavailable;
	}

	/**
	 * True when news windows may not be opened for this user.
	 */
	public static boolean isRestricted()
	{
		return restricted;
	}

	/**
	 * The flags carried at the end of a headline id after the last ':', or 0.
	 */
	public static int parseFlags( final String id )
	{
		if ( id == null ) return 0;
		final int colon = id.lastIndexOf( ':' );
		if ( colon < 0 || colon == id.length() - 1 ) return 0;
		try
		{
			return Integer.parseInt( id.substring( colon + 1 ) );
		}
		catch ( NumberFormatException e )
		{
			return 0;
		}
	}

	/**
	 * Whether the headline ids of a provider carry flags (any named provider; parseFlags gives 0
	 * when an id has none).
	 */
	public static boolean isFlaggedProvider( final String provider )
	{
		return provider != null && provider.length() > 0;
	}

	/**
	 * News of the news server, whose article text is asked for by its id; a plain feed item
	 * carries its text in its description.
	 */
	public static boolean isPaidNews( final RssNewsItem item )
	{
		return item.getId() != null && item.getId().length() > 0;
	}

	/** An article that is a document to print (a PDF) rather than text. */
	public static boolean isPrintable( final feature.mt.shared.reuters.NewsArticle article )
	{
		return ( ( article.getFlags() | parseFlags( article.getEventId() ) ) & Headline.FLAG_PDF ) != 0;
	}

	/** Whether the article names a contract. */
	public static boolean hasContracts( final feature.mt.shared.reuters.NewsArticle article )
	{
		for ( final int conid : article.getConids() )
		{
			if ( conid != 0 )
			{
				return true;
			}
		}
		return false;
	}

	public static boolean isExpired( final Headline headline )
	{
		return headline.hasExpiry() && headline.getExpiryMillis() < System.currentTimeMillis();
	}

	public static String formatDate( final Date date, final boolean withTime )
	{
		return new SimpleDateFormat( withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd" ).format( date );
	}

	/**
	 * The body of an article as text; the text is kept for the event until flush.
	 */
	public static synchronized String decodeBody( final String eventId, final byte[] body )
	{
		final String text = body == null ? "" : new String( body, StandardCharsets.UTF_8 );
		if ( eventId != null )
		{
			BODIES.put( eventId, text );
		}
		return text;
	}

	public static synchronized void flush()
	{
		BODIES.clear();
	}

	/**
	 * Opens the news window of the contract (a news key) in the link group of the component.
	 */
	public static <R> R open(java.lang.Object contract, java.awt.Component component) {
		if ( !( contract instanceof jclient.ErrorCodes ) || isRestricted() )
		{
			return null;
		}
		return feature.rss.newswire.NewswireWindows.open( java.util.Collections.singleton( contract ), belvalio.WindowGroup.forComponent( component ) );
	}

	/**
	 * Opens the article's window, if news windows may be opened; source is what was clicked (the
	 * list, whose articles the details window pages through).
	 */
	public static void openArticle( final NewsArticle article, final Object source )
	{
		if ( article == null || isRestricted() )
		{
			return;
		}
		jclient.ClientApplication.getInstance().features().newsreadManager().openNewsread( article, null, source );
	}

	/**
	 * The address of an article on the news server the settings name (else the news client's own), to read it in a browser.
	 */
	public static String buildArticleUrl( final String id, final feature.rss.newswire.NewsSource source )
	{
		if ( id == null || id.length() == 0 )
		{
			return null;
		}
		final String server = feature.rss.reuters.NewsFeedConfig.getPostUrl();
		final String url = ( server != null ? server : feature.rss.reuters.ReutersNewsClient.getServletUrl() ) + "?cmd=article&id="
				+ java.net.URLEncoder.encode( id, StandardCharsets.UTF_8 );
		return source == null ? url : url + "&provider=" + java.net.URLEncoder.encode( source.getCode(), StandardCharsets.UTF_8 );
	}

	/**
	 * Told when the contracts a news source covers are known.
	 */
	public interface SourceListener
	{
		void onSourceLoaded( feature.rss.newswire.NewsSource source );
	}

	/**
	 * Loads what a source covers for a kind of news page; the session knows its sources already,
	 * so the listener hears at once on the event thread.
	 */
	public static void loadSourceContracts( final int supplierType, final feature.rss.newswire.NewsSource source, final SourceListener listener )
	{
		javax.swing.SwingUtilities.invokeLater( () -> listener.onSourceLoaded( source ) );
	}

	/**
	 * The text of an article received so far, or null.
	 */
	public static synchronized String getBody( final String eventId )
	{
		return BODIES.get( eventId );
	}
}

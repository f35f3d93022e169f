package feature.rss.newswire;

import java.awt.BorderLayout;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import feature.rss.NewsArticle;
import feature.rss.details.NewsreadContentHolder;

/**
 * A page that shows one article: its title, and below it a placeholder that the article's text
 * (or the load's status) replaces once its holder reports it.
 */
class NewsDetailsPage extends JPanel
{
	private static final String PLACEHOLDER = "<!--details-->";

	private final JEditorPane textPane = new JEditorPane( "text/html", "" );
	private final NewsDetailsListener listener = new NewsDetailsListener( this );
	private NewsArticle currentItem;
	private NewsreadContentHolder holder;
	private String content = "";

	NewsDetailsPage()
	{
		super( new BorderLayout() );
		textPane.setEditable( false );
		add( new JScrollPane( textPane ), BorderLayout.CENTER );
	}

	/** Shows the article and asks for its text. */
	void setItem( NewsArticle article )
	{
		release();
		currentItem = article;
		content = "<html><body><b>" + article.getTitle() + "</b><p>" + PLACEHOLDER + "</p></body></html>";
		textPane.setText( content );
		holder = NewsreadContentHolder.createFromItem( article, null );
		holder.addListener( listener );
		holder.scheduleLoad( false );
		refresh();
	}

	void release()
	{
		if( holder != null )
		{
			holder.removeListener( listener );
			holder.destroy();
			holder = null;
		}
	}

	void refresh()
	{
		textPane.setCaretPosition( 0 );
		revalidate();
		repaint();
	}

	static String getContent( NewsDetailsPage page )
	{
		return( page.content );
	}

	static void setContent( NewsDetailsPage page, String content )
	{
		page.content = content;
	}

	static String getPlaceholder( NewsDetailsPage page )
	{
		return( PLACEHOLDER );
	}

	static JEditorPane getTextPane( NewsDetailsPage page )
	{
		return( page.textPane );
	}

	static NewsArticle getCurrentItem( NewsDetailsPage page )
	{
		return( page.currentItem );
	}

	/** The article's text for the placeholder. */
	static String getReplacement( NewsDetailsPage page )
	{
		return( page.currentItem.getDetails() );
	}
}

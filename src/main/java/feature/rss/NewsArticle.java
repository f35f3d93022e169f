package feature.rss;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import feature.rss.newswire.NewsSource;
import feature.rss.newswire.NewswireTableModel;

/**
 * A headline of a news list: its article id, title, time and source, and the ids of the
 * contracts it is about.
 */
public class NewsArticle extends NewsRow implements RssNewsItem, NewsHeadline
{
	private final Headline headline;
	private final List contracts = new ArrayList();

	public NewsArticle( final Headline headline, final Collection contracts )
	{
		super( 0, headline.getTitle() );
		this.headline = headline;
		if ( contracts != null )
		{
			this.contracts.addAll( contracts );
		}
	}

	public Headline getHeadline()
	{
		return headline;
	}

	public String getId()
	{
		return headline.getArticleId();
	}

	public String getTitle()
	{
		return headline.getTitle();
	}

	public NewsSource getSource()
	{
		return headline.getSource();
	}

	public String getDescription()
	{
		return headline.getText();
	}

	/** A research alert: its headline was made with the alert prefix (ReutersNewsClient.toHeadline). */
	public boolean isAlert()
	{
		return getTitle().startsWith( "Alert: " );
	}

	/** An article of a research source. */
	public boolean isResearch()
	{
		return getSource() != null && getSource().hasCapability( feature.rss.newswire.SourceCapability.RESEARCH );
	}

	public boolean isTemporary()
	{
		return headline.isTemporary();
	}

	/** The article's text once it was read, else null. */
	public String getDetails()
	{
		return ContractSetFactory.getBody( getId() );
	}

	/** An article whose text was already read shows at once. */
	@Override
	public boolean isImmediate()
	{
		return ContractSetFactory.getBody( getId() ) != null;
	}

	public Date getDate()
	{
		return headline.getTime();
	}

	public Date getTime()
	{
		return headline.getTime();
	}

	/** An article whose text is asked from the news server by its id. */
	public boolean isLoadable()
	{
		return ContractSetFactory.isPaidNews( this );
	}

	/**
	 * Tells the listener the address of the article's text on the news server, and its id.
	 */
	public void load( final ArticleLinkListener listener )
	{
		listener.onLinkChanged( ContractSetFactory.buildArticleUrl( getId(), getSource() ), getId() );
	}

	public Date getPublishDate()
	{
		return headline.getTime();
	}

	public List getContracts()
	{
		return contracts;
	}

	/**
	 * A click on the row opens the article; a move over it shows the article's first lines in the
	 * list's preview.
	 */
	public void handleClick( final MouseEvent e, final NewswireTableModel model, final IEventEntry$Column column )
	{
		if ( e == null )
		{
			return;
		}
		if ( e.getID() == MouseEvent.MOUSE_CLICKED )
		{
			ContractSetFactory.openArticle( this, e.getSource() );
		}
		else if ( column == IEventEntry$Column.CONTENT )
		{
			model.setHovered( this );
		}
	}

	@Override
	public boolean equals( final Object o )
	{
		return o instanceof NewsArticle && ( (NewsArticle) o ).getId().equals( getId() );
	}

	@Override
	public int hashCode()
	{
		return getId().hashCode();
	}
}

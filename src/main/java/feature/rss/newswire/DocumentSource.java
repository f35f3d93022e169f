package feature.rss.newswire;

import java.awt.BorderLayout;
import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.Timer;

import feature.rss.AggregatorSource;

import jutils.ArString;
import jutils.Logger;

/**
 * A panel whose content follows a typed query (a symbol or words; the field takes letters, digits
 * and spaces): Enter takes the text as the pending query and asks for a refresh; a refresh
 * reloads the content when it is needed and due, else it tries again a moment later.
 */
public abstract class DocumentSource extends JPanel implements FilterHost
{
	private static final int RETRY_MS = 500;

	private final JTextField input = new JTextField( 15 );
	private final Timer retry = new Timer( RETRY_MS, e -> doRefresh() );
	private String pendingText = "";
	private String loadedText;

	protected DocumentSource( String symbol )
	{
		super( new BorderLayout() );
		retry.setRepeats( false );
		input.setDocument( new WordCharFilter( this, this ) );
		input.setText( symbol == null ? "" : symbol );
		input.addActionListener( e -> {
			setPendingText( getInputText() );
			scheduleRefresh();
		} );
		add( input, BorderLayout.NORTH );
	}

	/** What the sources of the content must deliver. */
	protected abstract Collection getCapabilities();

	protected abstract AggregatorSource getAggregatorSource();

	/** Loads the content for the query. */
	protected abstract void reloadContent();

	/** The symbols the content is about: those typed. */
	protected ArString getSymbols()
	{
		ArString symbols = new ArString();
		for( String s : getInputText().split( "[,\\s]+" ) )
		{
			if( s.length() > 0 )
			{
				symbols.add( s.toUpperCase() );
			}
		}
		return( symbols );
	}

	protected void scheduleRefresh()
	{
		doRefresh();
	}

	/** Reloads when needed; a reload that is not due yet is tried again shortly. */
	protected void doRefresh()
	{
		if( !needsUpdate() )
		{
			return;
		}
		if( !isRefreshDue( System.currentTimeMillis() ) )
		{
			retry.restart();
			return;
		}
		loadedText = getInputText();
		reloadContent();
	}

	/** Needed when the query differs from the one last loaded. */
	protected boolean needsUpdate()
	{
		return( !Logger.areEqual( getInputText(), loadedText ) );
	}

	protected boolean isRefreshDue( long now )
	{
		return( true );
	}

	public String getInputText()
	{
		return( input.getText().trim() );
	}

	public void setInputText( String text )
	{
		input.setText( text == null ? "" : text );
	}

	public JComponent getInputComponent()
	{
		return( input );
	}

	/** The query taken from the field and not yet used. */
	public String getPendingText()
	{
		return( pendingText );
	}

	public void setPendingText( String text )
	{
		pendingText = text == null ? "" : text;
	}
}

package feature.rss.newswire;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import feature.rss.ContractSet;
import feature.rss.NewsArticle;

import jclient.ClientApplication;

import jtable.basic.GridTable;

import belvalio.NewswirePageContent;

/**
 * A newswire page: the headlines of its contracts, newest first, a search field that narrows
 * them, and below the list the preview of the headline under the mouse. A click on a headline
 * opens its article.
 */
public class NewswirePanel extends JPanel implements NewswireHost
{
	public enum ConfigAction
	{
		ADD, REMOVE
	}

	private final NewswirePageContent pageContent;
	private final ContractSet source;
	private final NewswireTableModel model;
	private final GridTable table;
	private final JTextField searchField = new JTextField( 20 );
	private final JTextArea preview = new JTextArea( 4, 60 );
	private final JLabel status = new JLabel( " " );
	private final NewsContracts contractsSupplier;
	private final HeadlineLoader loader;
	boolean resetPending;
	private int itemOffset;

	public NewswirePanel( NewswirePageContent pageContent, Collection contracts )
	{
		super( new BorderLayout() );
		this.pageContent = pageContent;
		this.source = new ContractSet( "newswire" );
		if( contracts != null )
		{
			source.getContracts().addAll( contracts );
		}
		for( Object id : pageContent.getSourceIds() )
		{
			NewsSource news = ClientApplication.getInstance().getServices().getNewsSources().lookup( (String)id );
			if( news != null )
			{
				source.addSource( news );
			}
		}
		this.contractsSupplier = new PageContracts();
		this.loader = new HeadlineLoader( this, source );
		this.model = new NewswireTableModel( pageContent, this, null );
		this.table = model.createRowModel();
		table.setTableHeader( null );
		table.setShowGrid( false );

		PanelCommand search = new PanelCommand( this );
		searchField.addActionListener( search );
		searchField.setText( pageContent.getSearchText() );
		JButton go = new JButton( search );
		go.setText( "Search" );
		JButton more = new JButton( "More" );
		more.addActionListener( e -> runCommand() );
		JButton configure = new JButton( "Configure" );
		configure.addActionListener( e -> configure() );
		JPanel buttons = new JPanel( new BorderLayout() );
		buttons.add( go, BorderLayout.WEST );
		buttons.add( more, BorderLayout.CENTER );
		buttons.add( configure, BorderLayout.EAST );
		JPanel top = new JPanel( new BorderLayout() );
		top.add( searchField, BorderLayout.CENTER );
		top.add( buttons, BorderLayout.EAST );
		JPanel south = new JPanel( new BorderLayout() );
		south.add( status, BorderLayout.CENTER );
		south.add( new NewsConfigLink( NewswireController.getController(), "News settings" ), BorderLayout.EAST );
		top.add( south, BorderLayout.SOUTH );

		preview.setEditable( false );
		preview.setLineWrap( true );
		preview.setWrapStyleWord( true );
		JScrollPane list = new JScrollPane( table );
		list.setPreferredSize( new Dimension( 600, 300 ) );
		JSplitPane split = new JSplitPane( JSplitPane.VERTICAL_SPLIT, list, new JScrollPane( preview ) );
		split.setResizeWeight( 0.8 );
		add( top, BorderLayout.NORTH );
		add( split, BorderLayout.CENTER );

		applyConfig( this, ConfigAction.ADD );
	}

	public NewswirePageContent getPageContent()
	{
		return( pageContent );
	}

	public NewsContracts getContractsSupplier()
	{
		return( contractsSupplier );
	}

	public NewswireTableModel getModel()
	{
		return( model );
	}

	public GridTable getTable()
	{
		return( table );
	}

	public ContractSet getSource()
	{
		return( source );
	}

	/**
	 * Opens the page's settings; OK saves them into the page's content and the page asks for the
	 * news of its new contracts and sources.
	 */
	public javax.swing.JDialog configure()
	{
		final javax.swing.JDialog dialog = new javax.swing.JDialog( javax.swing.SwingUtilities.getWindowAncestor( this ), "News Page" );
		final feature.configure.panels.custom.NewswireConfigPanel settings = new feature.configure.panels.custom.NewswireConfigPanel( this, false );
		settings.loadFromContent();
		JButton ok = new JButton( "OK" );
		ok.addActionListener( e -> {
			try
			{
				settings.confirmSelection();
			}
			catch( feature.configure.ConfigurationAbortedException aborted )
			{
				return;
			}
			settings.save();
			settings.dispose();
			dialog.dispose();
			applyContent();
		} );
		JButton cancel = new JButton( "Cancel" );
		cancel.addActionListener( e -> {
			settings.dispose();
			dialog.dispose();
		} );
		JPanel south = new JPanel( new java.awt.FlowLayout( java.awt.FlowLayout.RIGHT ) );
		south.add( ok );
		south.add( cancel );
		dialog.getContentPane().add( settings, BorderLayout.CENTER );
		dialog.getContentPane().add( south, BorderLayout.SOUTH );
		ClientApplication.getInstance().configureManager().setConfigureDialog( dialog );
		dialog.pack();
		dialog.setLocationRelativeTo( this );
		dialog.setVisible( true );
		return( dialog );
	}

	/**
	 * The page's contracts (its one contract, or its list in multi mode) and sources (the checked
	 * ones in filtered mode) from its content; the headlines are asked for again.
	 */
	void applyContent()
	{
		trader.common.ContractDetailsLoader contracts = ClientApplication.getInstance().contracts();
		// the page's contracts are known to it even when the client made them elsewhere
		for( Object contract : source.getContracts() )
		{
			trader.common.ContractDetailsLoader.remember( (jclient.ErrorCodes)contract );
		}
		java.util.List<Object> list = new ArrayList<Object>();
		if( pageContent.getMode() == NewsContractsSupplier.Mode.SINGLE )
		{
			jclient.ErrorCodes contract = contracts.find( pageContent.getContractConidExchange() );
			if( !jclient.ErrorCodes.isUndefined( contract ) )
			{
				list.add( contract );
			}
		}
		else if( pageContent.getMode() == NewsContractsSupplier.Mode.MULTI )
		{
			for( jfix.ConidExchangePair pair : pageContent.getContractPairs() )
			{
				jclient.ErrorCodes contract = contracts.find( pair );
				if( !jclient.ErrorCodes.isUndefined( contract ) )
				{
					list.add( contract );
				}
			}
		}
		java.util.List<NewsSource> sources = new ArrayList<NewsSource>();
		if( pageContent.getMode() == NewsContractsSupplier.Mode.FILTERED )
		{
			for( String id : pageContent.getSourceIds() )
			{
				NewsSource news = ClientApplication.getInstance().getServices().getNewsSources().lookup( id );
				if( news != null )
				{
					sources.add( news );
				}
			}
		}
		source.getContracts().clear();
		source.getContracts().addAll( list );
		source.reset( sources );
		searchField.setText( pageContent.getSearchText() );
		refresh( this );
		loader.loadTop();
	}

	String getPreviewText()
	{
		return( preview.getText() );
	}

	JTextField getSearchField()
	{
		return( searchField );
	}

	/**
	 * The command row ("More") asks for the headlines before the oldest one shown.
	 */
	public void runCommand()
	{
		loader.loadMore();
	}

	void showError( String message )
	{
		status.setText( "News: " + message );
	}

	String getStatusText()
	{
		return( status.getText() );
	}

	public void showPreview( NewsArticle article )
	{
		// the article's text once it was read, else what the headline carries
		String text = feature.rss.ContractSetFactory.getBody( article.getId() );
		if( text == null )
		{
			text = article.getHeadline().getText();
		}
		preview.setText( article.getTitle() + ( text.length() > 0 ? "\n\n" + text : "" ) );
		preview.setCaretPosition( 0 );
	}

	void updateStatus()
	{
		status.setText( NewswireController.getController().isBusy() ? "Loading news..." : " " );
	}

	/**
	 * The search field's action: the list shows the headlines that hold its text (all of them
	 * when it is empty).
	 */
	static void runAction( NewswirePanel panel )
	{
		String text = panel.searchField.getText().trim();
		panel.pageContent.setSearchText( text, panel );
		panel.model.setQuery( text );
		if( text.length() == 0 )
		{
			panel.model.setFeed( panel.source );
		}
	}

	/** The page's rows, with the stored offset of its selection. */
	static NewsItems getItems( NewswirePanel panel )
	{
		return( new NewsItems( NewswireTableModel.getFeedOf( panel.model ), panel.itemOffset ) );
	}

	static void applyIndex( NewswirePanel panel, int index )
	{
		panel.itemOffset = index;
	}

	static NewswireController getController()
	{
		return( NewswireController.getController() );
	}

	static feature.rss.NewsRow getRowAt( int index )
	{
		return( getController().getRowAt( index ) );
	}

	/** A row is a feed of its own. */
	static ContractSet getFeedOf( feature.rss.NewsRow row )
	{
		return( row );
	}

	/** The page shows the feed; without one, its own headlines. */
	static void setFeed( NewswirePanel panel, ContractSet feed )
	{
		panel.model.setFeed( feed != null ? feed : panel.source );
	}

	/** The window the page is in. */
	public java.awt.Window getWindow()
	{
		return( javax.swing.SwingUtilities.getWindowAncestor( this ) );
	}

	static void refresh( NewswirePanel panel )
	{
		String text = panel.searchField.getText().trim();
		panel.model.setFeed( text.length() == 0 ? panel.source : NewswireTableModel.defaultCatalog().filter( panel.source, text ) );
	}

	/**
	 * ADD joins the page to the session's news, REMOVE leaves it once its window closed.
	 */
	static void applyConfig( NewswirePanel panel, ConfigAction action )
	{
		feature.rss.NewsStore store = ClientApplication.getInstance().getRssManager().getStore();
		if( action == ConfigAction.ADD )
		{
			NewswireController.getController().add( panel );
			store.addFeed( panel.source );
			panel.model.setFeed( panel.source );
			panel.loader.loadTop();
			if( panel.searchField.getText().trim().length() > 0 )
			{
				runAction( panel );
			}
		}
		else
		{
			NewswireController.getController().remove( panel );
			store.removeFeed( panel.source );
			panel.model.destroy();
			panel.source.destroy();
		}
	}

	/**
	 * The contracts and sources the page asks news for.
	 */
	private class PageContracts implements NewsContracts
	{
		public Collection getCapabilities()
		{
			return( EnumSet.of( SourceCapability.NEWS ) );
		}

		public NewsContractsSupplier.Mode getMode()
		{
			return( pageContent.getMode() );
		}

		public Collection getSourceCodes()
		{
			return( pageContent.getMode() == NewsContractsSupplier.Mode.FILTERED ? new ArrayList( pageContent.getSourceIds() ) : new ArrayList() );
		}

		public Collection getContracts()
		{
			return( source.getContracts() );
		}
	}
}

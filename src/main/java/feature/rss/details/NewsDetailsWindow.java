package feature.rss.details;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;

import java.nio.charset.StandardCharsets;

import javax.swing.SwingUtilities;

import feature.mt.client.rss.ArticleListener;
import feature.mt.shared.reuters.ArticleRequest;
import feature.mt.shared.reuters.ReutersArticle;
import feature.news.NewsSession;
import feature.rss.ContractSetFactory;
import feature.rss.NewsArticle;
import feature.rss.NewsRow;

import jclient.ClientApplication;

import obtator.trader.common.Browser;

import pelbetec.Hotkey;

import trader.common.factory.ApplicationFactory;
import trader.common.tag.DateTimeTags;

/**
 * The details window of a news article: its title, time, source and text. Page Down and Page Up
 * (and the arrows) go to the next and previous article of the list it was opened from; Open
 * shows the article on the news server in a browser.
 */
public class NewsDetailsWindow extends JFrame
{
	/** The settings of the details windows; their hotkeys page through the articles. */
	static final NewsreadConfig CONFIG = new NewsreadConfig();

	private final List<NewsArticle> pages;
	private int index;
	private final JLabel title = new JLabel();
	private final JLabel info = new JLabel();
	private final JTextArea text = new JTextArea( 15, 60 );
	private final JScrollPane scroller = new JScrollPane( text );
	private final JButton previousButton = new JButton( "<" );
	private final JButton nextButton = new JButton( ">" );
	private JButton openButton;

	public NewsDetailsWindow( List<NewsArticle> pages, int index )
	{
		super( "News" );
		this.pages = pages;
		this.index = index;
		setDefaultCloseOperation( DISPOSE_ON_CLOSE );
		text.setEditable( false );
		text.setLineWrap( true );
		text.setWrapStyleWord( true );

		previousButton.setToolTipText( DateTimeTags.PREVIOUS_PAGE.text() );
		nextButton.setToolTipText( DateTimeTags.NEXT_PAGE.text() );
		previousButton.addActionListener( e -> showPreviousPage( false ) );
		nextButton.addActionListener( e -> showNextPage( false ) );
		setOpenButton( new JButton( DateTimeTags.OPEN_ARTICLE.text() ) );
		openButton.addActionListener( e -> openInBrowser() );

		JPanel toolbar = new JPanel( new FlowLayout( FlowLayout.LEFT ) );
		toolbar.add( previousButton );
		toolbar.add( nextButton );
		toolbar.add( openButton );
		JPanel head = new JPanel( new BorderLayout() );
		head.add( toolbar, BorderLayout.NORTH );
		head.add( title, BorderLayout.CENTER );
		head.add( info, BorderLayout.SOUTH );
		getContentPane().add( head, BorderLayout.NORTH );
		getContentPane().add( scroller, BorderLayout.CENTER );
		scroller.setPreferredSize( new Dimension( 600, 300 ) );

		for( Hotkey hotkey : CONFIG.getHotkeyMgr().getHotkeys() )
		{
			if( hotkey.getAction() instanceof NewsDetailsAction )
			{
				bind( KeyStroke.getKeyStroke( hotkey.getKeyCode(), hotkey.getModifiers() ), hotkey.getAction().getClass().getName(), (NewsDetailsAction)hotkey.getAction() );
			}
		}
		bind( KeyStroke.getKeyStroke( KeyEvent.VK_DOWN, 0 ), "nextArticle", new NextPageAction() );
		bind( KeyStroke.getKeyStroke( KeyEvent.VK_UP, 0 ), "previousArticle", new PreviousPageAction() );
		showPage();
	}

	/**
	 * Opens the article; the window pages through the articles of the news list that was clicked.
	 */
	public static NewsDetailsWindow open( NewsArticle article, Object source )
	{
		List<NewsArticle> pages = new ArrayList<NewsArticle>();
		if( source instanceof JTable && ( (JTable)source ).getModel() instanceof jtable.basic.TableCellModel )
		{
			jtable.basic.TableCellModel model = (jtable.basic.TableCellModel)( (JTable)source ).getModel();
			for( int i = 0; i < model.getRowCount(); i++ )
			{
				Object row = model.getItem( i, -1 );
				if( row instanceof NewsArticle && !( (NewsRow)row ).isHidden() && !( (NewsRow)row ).isBlocked() )
				{
					pages.add( (NewsArticle)row );
				}
			}
		}
		if( !pages.contains( article ) )
		{
			pages = new ArrayList<NewsArticle>( Collections.singletonList( article ) );
		}
		NewsDetailsWindow window = new NewsDetailsWindow( pages, pages.indexOf( article ) );
		window.pack();
		window.setLocationRelativeTo( ClientApplication.getMainFrame() );
		window.setVisible( true );
		return( window );
	}

	public static ClientApplication client()
	{
		return( ClientApplication.getInstance() );
	}

	private void bind( KeyStroke key, String name, final NewsDetailsAction action )
	{
		JComponent root = getRootPane();
		root.getInputMap( JComponent.WHEN_IN_FOCUSED_WINDOW ).put( key, name );
		root.getActionMap().put( name, new AbstractAction()
		{
			public void actionPerformed( ActionEvent e )
			{
				action.execute( client(), getRootPane() );
			}
		} );
	}

	public NewsArticle getNews()
	{
		return( pages.get( index ) );
	}

	public int getPageIndex()
	{
		return( index );
	}

	String getText()
	{
		return( text.getText() );
	}

	public boolean hasArticleLink()
	{
		return( ContractSetFactory.buildArticleUrl( getNews().getId(), getNews().getSource() ) != null );
	}

	public JButton getOpenButton()
	{
		return( openButton );
	}

	public void setOpenButton( JButton button )
	{
		openButton = button;
	}

	void openInBrowser()
	{
		String url = ContractSetFactory.buildArticleUrl( getNews().getId(), getNews().getSource() );
		if( url != null )
		{
			Browser.open( url );
		}
	}

	/**
	 * The next article; with bottomRequired the text scrolls down a page first until its end is
	 * shown.
	 */
	public void showNextPage( boolean bottomRequired )
	{
		JScrollBar bar = scroller.getVerticalScrollBar();
		if( bottomRequired && bar.getValue() + bar.getVisibleAmount() < bar.getMaximum() )
		{
			bar.setValue( bar.getValue() + bar.getBlockIncrement( 1 ) );
			return;
		}
		if( index + 1 < pages.size() )
		{
			index++;
			showPage();
		}
	}

	/**
	 * The previous article; with topRequired the text scrolls up a page first until its start is
	 * shown.
	 */
	public void showPreviousPage( boolean topRequired )
	{
		JScrollBar bar = scroller.getVerticalScrollBar();
		if( topRequired && bar.getValue() > bar.getMinimum() )
		{
			bar.setValue( bar.getValue() - bar.getBlockIncrement( -1 ) );
			return;
		}
		if( index > 0 )
		{
			index--;
			showPage();
		}
	}

	/**
	 * Asks the session's news requests for the article's text; it shows if the article is still
	 * the one on the page.
	 */
	private void requestText( final NewsArticle article )
	{
		ApplicationFactory factory = client().service( ApplicationFactory.class );
		NewsSession session = factory == null ? null : factory.getMtSession();
		if( session == null )
		{
			return;
		}
		String source = article.getSource() == null ? null : article.getSource().getCode();
		try
		{
			session.requestArticle( new ArticleRequest( article.getId(), null, source, "en" ), new ArticleListener()
			{
				public void onArticle( ReutersArticle result )
				{
					final String body = ContractSetFactory.decodeBody( article.getId(),
							result.getBody() == null ? null : result.getBody().getBytes( StandardCharsets.UTF_8 ) );
					SwingUtilities.invokeLater( () -> {
						if( getNews() == article )
						{
							text.setText( body );
							text.setCaretPosition( 0 );
						}
					} );
				}

				public void onError( final String message )
				{
					SwingUtilities.invokeLater( () -> {
						if( getNews() == article )
						{
							text.setText( article.getTitle() + "\n\n(" + message + ")" );
						}
					} );
				}
			} );
		}
		catch( Exception e )
		{
			text.setText( article.getTitle() + "\n\n(" + e.getMessage() + ")" );
		}
	}

	private void showPage()
	{
		NewsArticle article = getNews();
		title.setText( article.getTitle() );
		String when = article.getPublishDate() == null ? "" : new SimpleDateFormat( "yyyy-MM-dd HH:mm" ).format( article.getPublishDate() );
		info.setText( when + ( article.getSource() == null ? "" : "  " + article.getSource().getLabel() ) + "  (" + ( index + 1 ) + "/" + pages.size() + ")" );
		String body = ContractSetFactory.getBody( article.getId() );
		text.setText( body != null ? body : article.getHeadline().getText() );
		text.setCaretPosition( 0 );
		if( body == null )
		{
			requestText( article );
		}
		previousButton.setEnabled( index > 0 );
		nextButton.setEnabled( index + 1 < pages.size() );
		openButton.setEnabled( hasArticleLink() );
	}
}

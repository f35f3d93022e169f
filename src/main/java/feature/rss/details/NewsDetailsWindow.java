package feature.rss.details;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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

import belvalio.WindowGroup;

import feature.mt.client.HtmlText;
import feature.news.NewsSymbol;
import feature.rss.ContractSetFactory;
import feature.rss.Headline;
import feature.rss.NewsArticle;
import feature.rss.NewsRow;

import jclient.ClientApplication;
import jclient.ClientFrame;

import jutils.Logger;

import pelbetec.Hotkey;

import trader.common.tag.DateTimeTags;

/**
 * The details window of a news article, one per window group (NewsreadWindowManager): its
 * title, time, source and text, which a news holder loads. Page Down and Page Up (and the arrows)
 * go to the next and previous page of a paged article, else to the next and previous article of
 * the list it was opened from; Open shows the article on the news server in a browser.
 */
public class NewsDetailsWindow extends JFrame implements ClientFrame
{
	/** The settings of the details windows; their hotkeys page through the articles. */
	static final NewsreadConfig CONFIG = new NewsreadConfig();

	private List<NewsArticle> pages = new ArrayList<NewsArticle>();
	private int index;
	private NewsreadContentHolder holder;
	private Object listOwner;
	private WindowGroup group = WindowGroup.GROUP_NONE;
	private boolean disposed;
	private boolean contentActive = true;
	private long profilingStart;
	private boolean profiling;
	private final Window owner;
	private final JLabel title = new JLabel();
	private final JLabel info = new JLabel();
	private final JLabel status = new JLabel( " " );
	private final JTextArea text = new JTextArea( 15, 60 );
	private final JScrollPane scroller = new JScrollPane( text );
	private final JButton previousButton = new JButton( "<" );
	private final JButton nextButton = new JButton( ">" );
	private JButton openButton;

	/** Shows what the holder of the window's article loads. */
	private final DetailsCallback holderListener = new DetailsCallback()
	{
		@Override
		public void onContent( NewsreadContentHolder h, NewsSymbol news, DetailsOptions options )
		{
			if( h == holder )
			{
				setContent( h, news, options );
			}
		}

		@Override
		public void onText( String message )
		{
			addEntry( System.currentTimeMillis(), holder, message );
		}
	};

	public NewsDetailsWindow( Window owner )
	{
		super( "News" );
		this.owner = owner;
		setDefaultCloseOperation( DISPOSE_ON_CLOSE );
		text.setEditable( false );
		text.setLineWrap( true );
		text.setWrapStyleWord( true );

		previousButton.setToolTipText( DateTimeTags.PREVIOUS_PAGE.text() );
		nextButton.setToolTipText( DateTimeTags.NEXT_PAGE.text() );
		previousButton.addActionListener( e -> showPreviousPage( false ) );
		nextButton.addActionListener( e -> showNextPage( false ) );
		new OpenArticleAction( this, DateTimeTags.OPEN_ARTICLE.text() ).createButton();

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
		getContentPane().add( status, BorderLayout.SOUTH );
		scroller.setPreferredSize( new Dimension( 600, 300 ) );

		// a right click on the header offers the window groups; a chosen one takes the window
		head.addMouseListener( new java.awt.event.MouseAdapter()
		{
			public void mousePressed( java.awt.event.MouseEvent e )
			{
				if( e.isPopupTrigger() || javax.swing.SwingUtilities.isRightMouseButton( e ) )
				{
					new WindowGroupMenu( NewsDetailsWindow.this, getRootPane(), group, DateTimeTags.SETTINGS ).populateMenu( e.getComponent(), e.getX(), e.getY() );
				}
			}
		} );
		getRootPane().addPropertyChangeListener( e -> {
			if( "windowGroup".equals( e.getPropertyName() ) && e.getNewValue() instanceof WindowGroup )
			{
				moveToGroup( (WindowGroup)e.getNewValue() );
			}
		} );

		for( Hotkey hotkey : CONFIG.getHotkeyMgr().getHotkeys() )
		{
			if( hotkey.getAction() instanceof NewsDetailsAction )
			{
				bind( KeyStroke.getKeyStroke( hotkey.getKeyCode(), hotkey.getModifiers() ), hotkey.getAction().getClass().getName(), (NewsDetailsAction)hotkey.getAction() );
			}
		}
		bind( KeyStroke.getKeyStroke( KeyEvent.VK_DOWN, 0 ), "nextArticle", new NextPageAction() );
		bind( KeyStroke.getKeyStroke( KeyEvent.VK_UP, 0 ), "previousArticle", new PreviousPageAction() );
		pack();
		setLocationRelativeTo( owner != null ? owner : ClientApplication.getMainFrame() );
	}

	/**
	 * A window that pages through the given articles, starting at index.
	 */
	public NewsDetailsWindow( List<NewsArticle> pages, int index )
	{
		this( (Window)null );
		this.pages = new ArrayList<NewsArticle>( pages );
		this.index = index;
		showPage();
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

	/**
	 * Shows the holder's content. A holder this window made to page through its list keeps the
	 * list; a new holder (an article clicked) takes the list as its table shows it now.
	 */
	public void setContent( NewsreadContentHolder newHolder, NewsSymbol news, DetailsOptions options )
	{
		boolean clicked = newHolder != holder;
		if( clicked )
		{
			release();
			holder = newHolder;
			holder.addListener( holderListener );
		}
		contentActive = true;
		if( holder.getOwner() != null && ( clicked || holder.getOwner() != listOwner ) )
		{
			listOwner = holder.getOwner();
			pages = articlesOf( listOwner );
		}
		index = indexOf( holder.getEventId() );
		if( index < 0 )
		{
			pages = new ArrayList<NewsArticle>();
			pages.add( new NewsArticle( new Headline( holder.getEventId(), holder.getTitle(), "", holder.getDescription(),
					holder.getPublishDate(), holder.getPublishDate().getTime(), 0, null ), null ) );
			index = 0;
		}
		title.setText( holder.getTitle() );
		String body = news == null || news.getCode() == null ? "" : news.getCode();
		text.setText( body.indexOf( '<' ) >= 0 ? HtmlText.of( body ).toString() : body );
		text.setCaretPosition( 0 );
		List topics = options == null ? null : options.getRelatedTopics();
		showInfo( holder.getPublishDate(), getNews().getSource() != null ? getNews().getSource().getLabel() : holder.getSource(), topics );
		updateButtons();
		if( profiling )
		{
			profiling = false;
			Logger.log( "News details shown in " + ( System.nanoTime() - profilingStart ) / 1000000 + " ms" );
		}
	}

	/** A status text of the article's load, such as a retry's wait. */
	public void addEntry( long time, Object item, String message )
	{
		status.setText( new SimpleDateFormat( "HH:mm:ss" ).format( new Date( time ) ) + "  " + message );
	}

	public NewsreadContentHolder getHolder()
	{
		return( holder );
	}

	public WindowGroup getWindowGroup()
	{
		return( group );
	}

	public void setWindowGroup( WindowGroup group )
	{
		this.group = group == null ? WindowGroup.GROUP_NONE : group;
		if( holder != null )
		{
			holder.setWindowGroup( this.group );
		}
	}

	/** The window becomes its group's article window. */
	void moveToGroup( WindowGroup newGroup )
	{
		if( newGroup == group )
		{
			return;
		}
		client().features().newsreadManager().moveFrame( this, group, newGroup );
		setWindowGroup( newGroup );
	}

	/** Times the window from now until its first content shows. */
	public void startProfiling()
	{
		profilingStart = System.nanoTime();
	}

	/** The time until the first content shows goes to the log. */
	public void registerProfiling()
	{
		if( profilingStart == 0 )
		{
			profilingStart = System.nanoTime();
		}
		profiling = true;
	}

	/** An inactive window (restored from the settings) waits for its first article. */
	public void setActive( boolean active )
	{
		contentActive = active;
	}

	public boolean isContentActive()
	{
		return( contentActive );
	}

	public boolean isDisposed()
	{
		return( disposed );
	}

	@Override
	public void dispose()
	{
		disposed = true;
		release();
		super.dispose();
	}

	private void release()
	{
		NewsreadContentHolder old = holder;
		holder = null;
		if( old != null )
		{
			old.removeListener( holderListener );
			old.destroy();
		}
	}

	/** The articles of a news list (a table of news rows), hidden and blocked ones left out. */
	private static List<NewsArticle> articlesOf( Object source )
	{
		List<NewsArticle> list = new ArrayList<NewsArticle>();
		if( source instanceof JTable && ( (JTable)source ).getModel() instanceof jtable.basic.TableCellModel )
		{
			jtable.basic.TableCellModel model = (jtable.basic.TableCellModel)( (JTable)source ).getModel();
			for( int i = 0; i < model.getRowCount(); i++ )
			{
				Object row = model.getItem( i, -1 );
				if( row instanceof NewsArticle && !( (NewsRow)row ).isHidden() && !( (NewsRow)row ).isBlocked() )
				{
					list.add( (NewsArticle)row );
				}
			}
		}
		return( list );
	}

	private int indexOf( String eventId )
	{
		for( int i = 0; i < pages.size(); i++ )
		{
			if( pages.get( i ).getId().equals( eventId ) )
			{
				return( i );
			}
		}
		return( -1 );
	}

	public NewsArticle getNews()
	{
		return( pages.isEmpty() ? null : pages.get( index ) );
	}

	/** The window's details: the article it shows is its model. */
	public NewsDetailsWindow getDetails()
	{
		return( this );
	}

	public NewsArticle getModel()
	{
		return( getNews() );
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
		return( getNews() != null && ContractSetFactory.buildArticleUrl( getNews().getId(), getNews().getSource() ) != null );
	}

	public JButton getOpenButton()
	{
		return( openButton );
	}

	public void setOpenButton( JButton button )
	{
		openButton = button;
	}

	/**
	 * The next page of a paged article, else the next article; with bottomRequired the text
	 * scrolls down a page first until its end is shown.
	 */
	public void showNextPage( boolean bottomRequired )
	{
		JScrollBar bar = scroller.getVerticalScrollBar();
		if( bottomRequired && bar.getValue() + bar.getVisibleAmount() < bar.getMaximum() )
		{
			bar.setValue( bar.getValue() + bar.getBlockIncrement( 1 ) );
			return;
		}
		if( holder != null && holder.hasNextPage() )
		{
			holder.loadNextPage();
			return;
		}
		if( index + 1 < pages.size() )
		{
			index++;
			showPage();
		}
	}

	/**
	 * The previous page of a paged article, else the previous article; with topRequired the text
	 * scrolls up a page first until its start is shown.
	 */
	public void showPreviousPage( boolean topRequired )
	{
		JScrollBar bar = scroller.getVerticalScrollBar();
		if( topRequired && bar.getValue() > bar.getMinimum() )
		{
			bar.setValue( bar.getValue() - bar.getBlockIncrement( -1 ) );
			return;
		}
		if( holder != null && holder.hasPreviousPage() )
		{
			holder.loadPreviousPage();
			return;
		}
		if( index > 0 )
		{
			index--;
			showPage();
		}
	}

	/**
	 * Shows the current article's headline at once, with its text if it was read before, and has
	 * a new holder load its text.
	 */
	private void showPage()
	{
		NewsArticle article = getNews();
		title.setText( article.getTitle() );
		showInfo( article.getPublishDate(), article.getSource() == null ? null : article.getSource().getLabel(), null );
		String body = ContractSetFactory.getBody( article.getId() );
		text.setText( body != null ? body : article.getHeadline().getText() );
		text.setCaretPosition( 0 );
		updateButtons();
		release();
		holder = NewsreadContentHolder.createFromItem( article, null );
		holder.setWindowGroup( group );
		holder.setOwner( listOwner );
		holder.addListener( holderListener );
		holder.scheduleLoad( true );
	}

	private void showInfo( Date when, String source, List topics )
	{
		String time = when == null || when.getTime() == 0 ? "" : new SimpleDateFormat( "yyyy-MM-dd HH:mm" ).format( when );
		String related = topics == null || topics.isEmpty() ? "" : "  " + topics;
		info.setText( time + ( source == null ? "" : "  " + source ) + "  (" + ( index + 1 ) + "/" + pages.size() + ")" + related );
	}

	private void updateButtons()
	{
		previousButton.setEnabled( index > 0 || ( holder != null && holder.hasPreviousPage() ) );
		nextButton.setEnabled( index + 1 < pages.size() || ( holder != null && holder.hasNextPage() ) );
		openButton.setEnabled( hasArticleLink() );
	}
}

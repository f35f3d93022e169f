package feature.rss.newswire;

import java.util.ArrayList;
import java.util.List;

/**
 * The newswire pages of the session, and whether news is loading (busy) and whether the pages
 * show their lists.
 */
public class NewswireController
{
	private static final NewswireController CONTROLLER = new NewswireController();

	private final List<NewswirePanel> panels = new ArrayList<NewswirePanel>();
	private volatile boolean busy;
	private volatile boolean shown;
	private List items = new ArrayList();

	public static NewswireController getController()
	{
		return( CONTROLLER );
	}

	static void setBusy( NewswireController controller, boolean busy )
	{
		controller.busy = busy;
		controller.updatePanels();
	}

	static void setShowFlag( NewswireController controller, boolean shown )
	{
		controller.shown = shown;
		controller.updatePanels();
	}

	/** Opens pages of the settings. */
	public feature.configure.ConfigureManager getNavigator()
	{
		return( jclient.ClientApplication.getInstance().configureManager() );
	}

	/** The window the settings open over. */
	public javax.swing.JFrame getContext()
	{
		return( jclient.ClientApplication.getMainFrame() );
	}

	public boolean isBusy()
	{
		return( busy );
	}

	public boolean isShown()
	{
		return( shown );
	}

	/**
	 * Makes the rows the current ones, whose rows getRowAt gives; a reset updates the pages.
	 */
	void applyItems( List items, boolean reset )
	{
		synchronized( this )
		{
			this.items = new ArrayList( items );
		}
		if( reset )
		{
			updatePanels();
		}
	}

	/** The current row at the index, or null outside the rows. */
	synchronized feature.rss.NewsRow getRowAt( int index )
	{
		return( index >= 0 && index < items.size() ? (feature.rss.NewsRow)items.get( index ) : null );
	}

	synchronized void add( NewswirePanel panel )
	{
		panels.add( panel );
	}

	synchronized void remove( NewswirePanel panel )
	{
		panels.remove( panel );
	}

	public synchronized List<NewswirePanel> getPanels()
	{
		return( new ArrayList<NewswirePanel>( panels ) );
	}

	private void updatePanels()
	{
		for( NewswirePanel panel : getPanels() )
		{
			panel.updateStatus();
		}
	}
}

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

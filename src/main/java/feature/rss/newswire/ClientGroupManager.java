package feature.rss.newswire;

import java.util.HashMap;
import java.util.Map;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

import feature.group.WindowGroupManager;

import jclient.ErrorCodes;
import jclient.IObservedEcClient.ClientType;

import belvalio.NewswirePageContent;

/**
 * The contracts a newswire page shows news of, by where they come from; the group's entry follows
 * the contract selected in the page's window group.
 */
class ClientGroupManager
{
	private final NewswirePanel panel;
	private final NewswirePageContent settings;
	private final Map<ClientType, HashMap<ErrorCodes, ClientEntry>> clients = new HashMap<ClientType, HashMap<ErrorCodes, ClientEntry>>();
	private final Object lock = new Object();
	private final EventListenerList listeners = new EventListenerList();
	private final GroupSelectionHandler handler = new GroupSelectionHandler( this );

	ClientGroupManager( NewswirePanel panel, NewswirePageContent settings )
	{
		this.panel = panel;
		this.settings = settings;
	}

	/** Follows the window group's selections until dispose. */
	void start()
	{
		WindowGroupManager.getInstance().addObserver( handler );
	}

	void dispose()
	{
		WindowGroupManager.getInstance().removeObserver( handler );
	}

	void addChangeListener( ChangeListener listener )
	{
		listeners.add( ChangeListener.class, listener );
	}

	void removeChangeListener( ChangeListener listener )
	{
		listeners.remove( ChangeListener.class, listener );
	}

	GroupSelectionHandler getHandler()
	{
		return( handler );
	}

	static NewswirePanel getPanel( ClientGroupManager manager )
	{
		return( manager.panel );
	}

	static NewswirePageContent getSettings( ClientGroupManager manager )
	{
		return( manager.settings );
	}

	static Object getLock( ClientGroupManager manager )
	{
		return( manager.lock );
	}

	static Map<ClientType, HashMap<ErrorCodes, ClientEntry>> getClientMap( ClientGroupManager manager )
	{
		return( manager.clients );
	}

	static HashMap<ErrorCodes, ClientEntry> getClients( ClientGroupManager manager, ClientType type )
	{
		synchronized( manager.lock )
		{
			return( manager.clients.get( type ) );
		}
	}

	static void fireChanged( ClientGroupManager manager )
	{
		ChangeEvent event = new ChangeEvent( manager );
		for( ChangeListener listener : manager.listeners.getListeners( ChangeListener.class ) )
		{
			listener.stateChanged( event );
		}
	}
}

package investment.analysis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Keeps the newest risk values of each portfolio's positions (by contract id). Updates are
 * applied in order on the analysis thread; listeners hear of each applied update, with the
 * update as the event's source.
 */
public class RiskUpdateHub {

	private final Map<String, Map<Integer, Map>> values = new HashMap<String, Map<Integer, Map>>();
	private final List<ChangeListener> listeners = new ArrayList<ChangeListener>();

	/** Queues the values of one position; they replace the ones it had. */
	public void post( String portfolio, int conid, Map vals ) {
		AppContext.getInstance().getTaskQueue().add( new RiskUpdateTask( this, new RiskUpdate( portfolio, conid ), vals ) );
	}

	/** The values of the position, or null before its first update. */
	public synchronized Map getValues( String portfolio, int conid ) {
		Map<Integer, Map> byConid = values.get( portfolio );
		return byConid == null ? null : byConid.get( Integer.valueOf( conid ) );
	}

	/** The values of every position of the portfolio, by contract id. */
	public synchronized Map getPortfolioValues( String portfolio ) {
		Map<Integer, Map> byConid = values.get( portfolio );
		return byConid == null ? new HashMap() : new HashMap( byConid );
	}

	public synchronized void addChangeListener( ChangeListener l ) {
		listeners.add( l );
	}

	public synchronized void removeChangeListener( ChangeListener l ) {
		listeners.remove( l );
	}

	static void applyUpdate( RiskUpdateHub hub, RiskUpdate update, Map vals ) {
		ChangeListener[] copy;
		synchronized ( hub ) {
			Map<Integer, Map> byConid = hub.values.get( update.getPortfolio() );
			if ( byConid == null ) {
				byConid = new HashMap<Integer, Map>();
				hub.values.put( update.getPortfolio(), byConid );
			}
			byConid.put( Integer.valueOf( update.getConid() ), new HashMap( vals ) );
			copy = hub.listeners.toArray( new ChangeListener[ hub.listeners.size() ] );
		}
		ChangeEvent e = new ChangeEvent( update );
		for ( ChangeListener l : copy ) {
			l.stateChanged( e );
		}
	}
}

package investment.analysis;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jalrotor.PortfolioType;

/**
 * A named set of positions, one per contract id. Listeners hear of every added or changed
 * position.
 */
public class Portfolio implements riskenv.ia.PortfolioIf {

	private final String name;
	private final PortfolioType type;
	private final boolean accountSpecific;
	private final Map<Integer, Position2> positions = new LinkedHashMap<Integer, Position2>();
	private final List<ChangeListener> listeners = new ArrayList<ChangeListener>();

	public Portfolio( String name, PortfolioType type ) {
		this( name, type, false );
	}

	public Portfolio( String name, PortfolioType type, boolean accountSpecific ) {
		this.name = name;
		this.type = type;
		this.accountSpecific = accountSpecific;
	}

	public String getName() {
		return name;
	}

	public PortfolioType getType() {
		return type;
	}

	/** Real portfolios hold the account's positions; the others are what-if portfolios. */
	public boolean isReal() {
		return type == PortfolioType.IB || type == PortfolioType.AWAY;
	}

	public boolean isAccountSpecific() {
		return accountSpecific;
	}

	public synchronized Collection getPositions() {
		return new ArrayList<Position2>( positions.values() );
	}

	public synchronized int getSize() {
		return positions.size();
	}

	public synchronized Position2 getPosition( int conid ) {
		return positions.get( Integer.valueOf( conid ) );
	}

	public synchronized boolean hasContract( int conid ) {
		return positions.containsKey( Integer.valueOf( conid ) );
	}

	public synchronized List getPositionsByConid( int conid ) {
		List result = new ArrayList();
		Position2 p = positions.get( Integer.valueOf( conid ) );
		if ( p != null ) {
			result.add( p );
		}
		return result;
	}

	public void addPosition( Position2 position ) {
		synchronized ( this ) {
			positions.put( Integer.valueOf( position.getConid() ), position );
		}
		fireChanged( position );
	}

	public void updatePosition( Position2 position ) {
		synchronized ( this ) {
			positions.put( Integer.valueOf( position.getConid() ), position );
		}
		fireChanged( position );
	}

	public synchronized void clear() {
		positions.clear();
	}

	public synchronized void addPortfolioListener( ChangeListener listener ) {
		if ( !listeners.contains( listener ) ) {
			listeners.add( listener );
		}
	}

	public synchronized void removePortfolioListener( ChangeListener listener ) {
		listeners.remove( listener );
	}

	/** Sends the listener the current state at once: the account is new to it, then each position. */
	public void requestUpdate( ChangeListener listener ) {
		listener.stateChanged( new portfolio.PortfolioEvent( this, portfolio.PortfolioEvent.Type.ACCOUNT_CHANGED, null ) );
		Position2[] held;
		synchronized ( this ) {
			held = positions.values().toArray( new Position2[ positions.size() ] );
		}
		for ( Position2 position : held ) {
			listener.stateChanged( new portfolio.PortfolioEvent( position, portfolio.PortfolioEvent.Type.POSITION_UPDATED, position ) );
		}
	}

	/** Takes the position out. */
	public void removePosition( int conid ) {
		Position2 removed;
		synchronized ( this ) {
			removed = positions.remove( Integer.valueOf( conid ) );
		}
		if ( removed != null ) {
			fireChanged( removed, portfolio.PortfolioEvent.Type.POSITION_REMOVED );
		}
	}

	/** The portfolio holds another account now: its positions go and the listeners hear the account changed. */
	public void changeAccount() {
		Position2[] held;
		ChangeListener[] copy;
		synchronized ( this ) {
			held = positions.values().toArray( new Position2[ positions.size() ] );
			copy = listeners.toArray( new ChangeListener[ listeners.size() ] );
		}
		for ( Position2 position : held ) {
			removePosition( position.getConid() );
		}
		for ( ChangeListener l : copy ) {
			l.stateChanged( new portfolio.PortfolioEvent( this, portfolio.PortfolioEvent.Type.ACCOUNT_CHANGED, null ) );
		}
	}

	private void fireChanged( Position2 position ) {
		fireChanged( position, portfolio.PortfolioEvent.Type.POSITION_UPDATED );
	}

	private void fireChanged( Position2 position, portfolio.PortfolioEvent.Type type ) {
		ChangeListener[] copy;
		synchronized ( this ) {
			copy = listeners.toArray( new ChangeListener[ listeners.size() ] );
		}
		ChangeEvent event = new portfolio.PortfolioEvent( position, type, position );
		ChangeEvent update = new portfolio.PortfolioUpdateEvent( this, portfolio.PortfolioChangeEvent.EventType.s_POSITION, position );
		for ( ChangeListener l : copy ) {
			// an analysis hears the change as a portfolio update
			l.stateChanged( l instanceof AnalysisControl ? update : event );
		}
	}

	public String toString() {
		return name;
	}
}

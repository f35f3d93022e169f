package ia.dependency;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Waits for something to be there (isMet). Once started it is checked each time check() is
 * called on it or on all started ones; when met it turns READY and tells its listener.
 */
public abstract class Dependency implements Dependable {

	private static final List<Dependency> started = new CopyOnWriteArrayList<Dependency>();

	private volatile DependencyState state = DependencyState.IDLE;
	private volatile DependencyListener listener;

	protected abstract boolean isMet();

	/** Asks for what is missing; called once when started. */
	protected void request() {
	}

	public DependencyState getState() {
		return state;
	}

	protected void setState( DependencyState s ) {
		state = s;
	}

	public void start( DependencyListener l ) {
		listener = l;
		state = DependencyState.WAITING;
		started.add( this );
		if ( !check() ) {
			request();
		}
	}

	/** True once met; the first time it is met the listener hears it is ready. */
	public boolean check() {
		if ( state != DependencyState.WAITING ) {
			return state == DependencyState.READY || state == DependencyState.RESOLVED;
		}
		if ( !isMet() ) {
			return false;
		}
		state = DependencyState.READY;
		started.remove( this );
		DependencyListener l = listener;
		if ( l != null ) {
			l.onDependencyReady( this );
		}
		return true;
	}

	public void fail( String reason ) {
		state = DependencyState.FAILED;
		started.remove( this );
		DependencyListener l = listener;
		if ( l != null ) {
			l.onDependencyFailed( this, reason );
		}
	}

	public void dispose() {
		started.remove( this );
		listener = null;
		state = DependencyState.IDLE;
	}

	/** Checks every started dependency, e.g. after new market data came. */
	public static void checkAll() {
		for ( Dependency d : started ) {
			d.check();
		}
	}
}

package jutils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import jalrotor.models.ModelCallback;
import jclient.ClientApplication;

/** An expiring cache computes results when instructed.
 * The results expire after a specified amount of time, and are
 * computed again the next time they are requested.*/
 public class ExpiringCache extends ValueDispatcher implements ResultCallback {
	private final ConcurrentMap entries = new ConcurrentHashMap();
	private final long timeoutMillis;
	private final ResultCallback delegate;

	/** Returns the managed callback delegated to.*/
	protected ResultCallback getDelegate() { return delegate; }
	
	/**
	  * Creates a new expiring cache with specified entry timeout.
	  * Cache entry managers compute values by calling the specified callback
	  * and expire after a specified amount of time.
	  * An entry manager is discarded and recreated after a specified amount of time.
	  * @param timeoutMillis - timeout for the managers in milliseconds
	  * @param delegate - the delegate that computes the values for this cache
	  */
	 public ExpiringCache( long timeoutMillis, ResultCallback delegate) {
		super();
		// A negative timeout is clamped to 0.
		this.timeoutMillis = Math.max( 0, timeoutMillis);
		this.delegate = delegate;
	}
	
	/**
	 * Computes the value for the specified Object.
	 */
	public final void onResult( Object obj, ModelCallback cb) {
		// A new entry is built on every call, but only the one kept by putIfAbsent is used.
		StatsSummary entry = new StatsSummary( this, obj);
		StatsSummary prev = (StatsSummary)entries.putIfAbsent( obj, entry);
		// Only the call that installs the entry starts a computation, so concurrent requests for
		// one key start it once per entry.
		if ( prev == null) {
			// the first entry the client makes also updates the value
			getApplication().execute( new ValueNotifier( this, obj, entry));
		}
		else {
			entry = prev;
		}
		// A null callback only makes sure the value is computed. A false result from addCallback
		// means the entry rolled over, so the call recurses until it finds or installs a live
		// entry.
		if ( cb != null && ( !entry.addCallback( cb) ) ) {
			// this means that this manager has rolled over
			// while we were getting it, so retry
			onResult( obj, cb);
		}
	}
	
	/** Returns the client application that runs the computations.*/
	private static ClientApplication getApplication() {
		return ClientApplication.getInstance();
	}

	/** Returns the most recent value computed for this object, if any.
	  * Returns null if no values have yet been computed.*/
	 public Object getValue( Object obj) {
		// Gives null before any entry exists or after removeEntry.
		StatsSummary entry = (StatsSummary)entries.get( obj);
		return entry == null
			   ? null
			   : entry.getValue();
	}

	/** Removes an object from the cache.*/
	protected void removeEntry( Object obj) {
		entries.remove( obj);
	}

	// package-level access to the cache's state
	static ResultCallback delegateOf( ExpiringCache cache) {
		return cache.delegate;
	}

	static ClientApplication application() {
		return getApplication();
	}

	static long timeoutOf( ExpiringCache cache) {
		return cache.timeoutMillis;
	}
}

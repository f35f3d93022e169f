package jutils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * The Registry class allows for objects to be "registered" with the <code>Registry</code>.
 * This is a simple way for objects or factories to make themselves or some callback known
 * to other objects in the system, e.g. clients to know about objects they subscribe to.
 * 
 */
public class Registry {

    /**
     * this listener set is used for callbacks
     */
    private final Set listeners = new ListenerSet();

    // the registered objects; changed only while synchronized on this
    private final HashSet observers = new HashSet();


    /**
     * Adding the listener and copying the objects under one lock ties the snapshot to the moment
     * the listener joined. The replay then runs outside the lock, so callbacks can call back into
     * this registry.
     */
    public void addListenerAndReplay(final RegistryListener l) {
	Collection observers_copy;
	synchronized (this) {
	    listeners.add(l);
	    observers_copy = new ArrayList(observers);
	}
	// the replay is done using the copy taken under the lock
	for (final Iterator it = observers_copy.iterator(); it.hasNext(); ) {
		final Object o = it.next();
		// true marks a replayed object; live additions from addObject pass false.
		l.objectAdded(o, true);
	}
    }
    
    /**
     * Replays the registered objects to the given listener.
     *
     */
    public void replayToListeners(final RegistryListener l) {
		final Collection observers_copy;
		synchronized (this) { observers_copy = new ArrayList(observers); }
		for (final Iterator it = observers_copy.iterator(); it.hasNext(); ) {
			final Object o = it.next();
			l.objectAdded(o, true);
		}
    }

    /**
     * Adds a listener without replaying the registered objects.
     *
     * @param   l the listener to add
     */
    public void addListener(final RegistryListener l) {
	listeners.add(l);
    }
    
    /**
     * Remove a previously installed listener.
     *
     */
    public void removeListener(final RegistryListener l) { listeners.remove(l); }
    
    /**
     * The set changes under the lock but listeners run outside it. A duplicate object is stored
     * once, yet listeners are told on every call.
     */
    public void addObject(final Object o) {
	synchronized(this){ observers.add(o); }
	for (final Iterator it = listeners.iterator(); it.hasNext(); ) {
		final RegistryListener l = (RegistryListener)it.next();
		l.objectAdded(o, false);
	}
    }
 
    /**
     * Listeners are told even when the object was never registered.
     */
    public void removeObject(final Object o) {
	synchronized (this) { observers.remove(o); }
	for (final Iterator it = listeners.iterator(); it.hasNext(); ) {
	    final RegistryListener l = (RegistryListener) it.next();
	    l.objectRemoved(o);
	}
    }
    public boolean isEmpty() { return observers.isEmpty(); }
}

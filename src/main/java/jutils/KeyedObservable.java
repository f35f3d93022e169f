package jutils;

import java.util.Hashtable;
import java.util.Observable;
import java.util.Observer;

// This class creates an Observable that has an internal map
// which correlates an arbitrary keys with different Observers.
public class KeyedObservable extends Observable {

    // stores the observers by key
    private Hashtable observersByKey = new Hashtable();
    
    
    /**
     * Removes all observers and their keys
     */
    public void deleteObservers() {
	super.deleteObservers();
	observersByKey.clear();
    }
    
    public Observer getObserver(Object key) {
    	return (Observer)observersByKey.get(key);
    }

    /**
     * Reusing a key replaces the map entry but leaves the earlier observer registered. Hashtable
     * rejects a null key or observer.
     */
    public void putObserver(Object key, Observer obs) {
		observersByKey.put(key,obs);
		addObserver(obs);
	}
	
    /**
     * An unknown key is ignored.
     */
    public void removeObserver(Object key) {
		Observer obs = getObserver(key);
		if (obs == null) return;
		super.deleteObserver(obs);
		observersByKey.remove(key);
	}
}

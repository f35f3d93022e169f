package jutils;

/**
 * Told when objects are added to or removed from a Registry.
 */
public interface RegistryListener {

    /** replayed is true when the object was already registered before the listener was added. */
    void objectAdded(Object o, boolean replayed);

    void objectRemoved(Object o);
}

package jutils;

/** Used to notify when an object decides that his listeners should be removed*/
public interface ListenerRemover {
    /**
     * Receives the listener that should come off its source's list.
     */
    public void remove(Object listener);
}

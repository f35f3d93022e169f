package jclient;

/**
 * Hears the ticks of a tag on a contract; a listener that takes no action on a tick keeps the
 * default.
 */
public interface TickListener {
    default void onTick(String tag, Object value) {
    }
}

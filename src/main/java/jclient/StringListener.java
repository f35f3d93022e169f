package jclient;

/**
 * A listener that is specialized for String arguments.
 */
public interface StringListener extends ClientListener {
    /**
     * Called with the String value the listener is notified of.
     */
    public void accept(String value);
}

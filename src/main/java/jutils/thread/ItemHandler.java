package jutils.thread;

/**
 * Handles the items of a queue thread, one at a time.
 */
public interface ItemHandler {

    void handle(Object item) throws Exception;
}

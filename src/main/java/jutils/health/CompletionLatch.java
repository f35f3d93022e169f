package jutils.health;

import jfix.MessageHandler;

/**
 * Takes incoming messages by type and hands them to their handler.
 */
public interface CompletionLatch extends AwtMessageThrottle {

    void submit(int type, MessageHandler handler);

    void flush();

    /** Handles one message now. */
    default void dispatch(int type, MessageHandler handler) {
        submit(type, handler);
    }
}

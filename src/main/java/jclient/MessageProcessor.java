package jclient;

import jsecdef.Message;

/**
 * Handles one kind of message from the server.
 */
public interface MessageProcessor {
    void process(Message message, Session session, MessageContext context);
}

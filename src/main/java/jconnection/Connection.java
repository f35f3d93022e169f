package jconnection;

/**
 * The client's connection to the server. The message-sending members come with the
 * connection classes of the start and login part.
 */
public abstract class Connection {

    /** Sends a message to the server; false when it was not sent. */
    public abstract boolean send(obtator.jfix.OutgoingMessage message);
}

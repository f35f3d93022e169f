package jconnection;

/**
 * The client's connection to the server. The message-sending members come with the
 * connection classes of the start and login part.
 */
public abstract class Connection {

    /**
     * Sends a message to the server; false when it was not sent. The live connection overrides
     * this; a connection that cannot send says so.
     */
    public boolean send(obtator.jfix.OutgoingMessage message) {
        return false;
    }
}

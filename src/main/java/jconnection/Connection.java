package jconnection;

/**
 * The client's connection to the server. The message-sending members come with the
 * connection classes of the start and login part.
 */
public abstract class Connection {
}

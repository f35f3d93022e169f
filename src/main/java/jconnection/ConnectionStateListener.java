package jconnection;

import obtator.jconnection.ConnectionError;

/**
 * Is told when the server connection is lost and when it is back.
 */
public interface ConnectionStateListener {

    void connectionLost(ConnectionError error);

    void connectionRestored();
}

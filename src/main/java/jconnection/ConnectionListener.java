package jconnection;

import obtator.jconnection.DisconnectEvent;

/**
 * Told when the connection to the server drops and when it is back.
 */
public interface ConnectionListener {

    void onDisconnected(DisconnectEvent e);

    void onReconnected();
}

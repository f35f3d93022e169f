package rallero;

import obtator.jconnection.DisconnectReason;

/**
 * Listener of one market data service: told when the service is ready, closed or disconnected.
 */
public interface FilterNode {

    void onReady();

    void onClose();

    void onDisconnected(DisconnectReason disconnectReason);
}

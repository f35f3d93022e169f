package rallero;

import obtator.jconnection.DisconnectReason;

/**
 * Handler of one farm service: told of connection changes, and run to process pending work.
 */
public interface ServiceHandler {

    void onConnected();

    void onDisconnected(DisconnectReason reason);

    void onIdle();

    /** Processes the work the handler has waiting; a handler with none is idle. */
    default void process() {
        onIdle();
    }
}

/*
 * Turns a timer expiry into a connection check: on timeout it calls the connection's static
 * trigger, which disconnects for no ping response if still connected.
 */
package rallero;

import obtator.jutils.TimeoutEvent;
import obtator.jutils.TimeoutListener;

class AuthTimeoutListener implements TimeoutListener {
    final EsignalConnection connectionRef;

    AuthTimeoutListener(EsignalConnection connection) {
        this.connectionRef = connection;
    }

    public void onTimeout(TimeoutEvent event) {
        EsignalConnection.triggerAuthTimeout(connectionRef);
    }
}

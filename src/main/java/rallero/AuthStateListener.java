package rallero;

import obtator.jconnection.DisconnectReason;
import obtator.teltelio.AuthObserver;

/** The farm logon got no answer in time: the connection is dropped. */
class AuthStateListener implements AuthObserver {
    final EsignalConnection connection;

    AuthStateListener(EsignalConnection connection) {
        this.connection = connection;
    }

    public void onTimeout() {
        EsignalConnection.getServiceManagerOf(connection).logInfo("No auth response");
        connection.disconnect(DisconnectReason.NO_AUTH_RESPONSE);
    }
}

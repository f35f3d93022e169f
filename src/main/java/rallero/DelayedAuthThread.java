package rallero;

import teltelio.FarmAuthConnection;

import jutils.Logger;

/** Sends a service's logon after the profile's delay. */
class DelayedAuthThread extends Thread {
    final EsignalConnection connection;
    final FarmAuthConnection authConnection;
    final int delay;

    DelayedAuthThread(EsignalConnection connection, FarmAuthConnection authConnection, int delay) {
        super("DelayedAuth");
        this.connection = connection;
        this.authConnection = authConnection;
        this.delay = delay;
        setDaemon(true);
    }

    public void run() {
        if (Logger.sleep(delay))
            EsignalConnection.sendPreAuthPingFor(connection, authConnection);
    }
}

/*
 * Enables or disables the session's status indicator when run, but only while the session is
 * connected; otherwise it does nothing.
 */
package jclient;

class SessionFlagUpdater implements Runnable {

final boolean enabled;
final ClientApplication session;

    SessionFlagUpdater(ClientApplication session, boolean enabled) {
        this.session = session;
        this.enabled = enabled;
    }

    public void run() {
        if (session.isConnected())
            ClientApplication.getStatusIndicator(session).setEnabled(enabled);

    }

}

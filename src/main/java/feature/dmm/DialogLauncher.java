/*
 * Event-thread task that builds the market-depth size dialog for one client row over the current
 * managed frame, fixes its size and shows it.
 */
package feature.dmm;

import jclient.ErrorCodes;
import jclient.ManagedFrame;

/**
 * Task which launches dialog on EDT.
 */
class DialogLauncher implements Runnable {
    final ErrorCodes client;
    final DmmController owner;

    DialogLauncher(DmmController owner, ErrorCodes client) {
        this.owner = owner;
        this.client = client;
    }

    public void run() {
        final DmmDialog d = new DmmDialog(ManagedFrame.getCurrent(), this.client);
        d.setResizable(false);
        d.setVisible(true);
    }
}

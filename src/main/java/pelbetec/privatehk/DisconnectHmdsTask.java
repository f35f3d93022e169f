/*
 * Runnable that walks the registries in the HMDS connection pool, logging the endpoint name and
 * disconnecting each one. It logs any exception's message instead of letting it stop the task.
 */
package pelbetec.privatehk;

import java.util.List;

import jclient.ClientApplication;

import rallero.TickTagRegistry;

import obtator.jutils.MessageLog;

class DisconnectHmdsTask implements Runnable {
    final ClientApplication val$app;
    final MessageLog val$log;

    DisconnectHmdsTask(final ClientApplication val$app, final MessageLog val$log) {
        super();
        this.val$app = val$app;
        this.val$log = val$log;
    }

    public void run() {
        // Unchecked cast: the pool's registries must hold TickTagRegistry items, or the loop
        // throws ClassCastException.
        for (TickTagRegistry tr : (List<TickTagRegistry>) this.val$app.getHmdsManager().getConnectionPool().getRegistries()) {
            try {
                this.val$log.log("Disconnecting HMDS " + tr.getEndpoint().getName());
                tr.disconnect();
            } catch (Exception ex) {
                this.val$log.log("Error: " + ex.getMessage());
            }
            if (PrivateHotkeyAction.guard != 0) {
                break;
            }
        }
    }
}

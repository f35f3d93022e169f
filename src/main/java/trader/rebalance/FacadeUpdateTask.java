/*
 * Queued on the Swing event thread by scheduleUpdate; hands the received updates to the open
 * window's portfolio.
 */
package trader.rebalance;

import jclient.ErrorCodes;

import jutils.Logger;

class FacadeUpdateTask implements Runnable {

    final ErrorCodes[] updates;

    final RebalanceWindowFactory facade;

    FacadeUpdateTask(RebalanceWindowFactory facade, ErrorCodes[] updates) {
        this.facade = facade;
        this.updates = updates;
    }

    public void run() {
        if (RebalanceWindowFactory.controllerOf(facade) != null) {
            RebalanceWindowFactory.controllerOf(facade).getPortfolio().applyUpdates(updates);
            return;
        }
        // With no profile the updates are dropped; only a cleared user, who can open the window,
        // gets a warning.
        if (facade.getClientApp().isClearedUser()) {
            Logger.warn("incorrect state: facade should be available by now");
        }
    }
}

/*
 * Keeps at most one RebalanceProfile, and through it one rebalance window. open selects the
 * rebalance feature, turns away non-cleared users, creates the profile on first use or prepares a
 * hidden window, and then shows it. release and windowClosed drop the profile, so the next open
 * builds a new one. The account listener and scheduled update tasks reach the profile through
 * controllerOf, and the status queries answer false while there is no profile.
 */
package trader.rebalance;

import feature.selector.SelectorConstants;

import jalrotor.AccountListener;

import javax.swing.SwingUtilities;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import pelbetec.selection.SelectionSource;

import jutils.Logger;

import trader.common.factory.FactoryWindow;
import trader.common.factory.WindowFactory;

public class RebalanceWindowFactory extends WindowFactory {

    private RebalanceProfile controller;

    /**
     * Created during field initialisation, before the constructor registers it with the account
     * manager.
     */
    private final AccountListener listener = new RebalanceDataListener(this);

    public RebalanceProfile getController() {
        return controller;
    }

    public RebalanceWindowFactory(ClientApplication clientApp) {
        super(clientApp, "Rebalance Window");
        clientApp.getAccountManager().addListener(listener);
    }

    /**
     * Synchronized like open, so a release cannot interleave with creating or showing the window.
     */
    public synchronized void release() {
        if (controller != null) {
            controller.release();
        }
        controller = null;
    }

    @Override
    public synchronized void open(SelectionSource context) {
        getClientApp().getFeatureSelector().select(SelectorConstants.REBALANCE);
        if (!getClientApp().isClearedUser()) {
            Logger.warn("rebalance window is not available for non-cleared user");
            return;
        }
        if (controller == null) {
            // The profile's constructor builds the window, which registers itself with the
            // profile.
            controller = new RebalanceProfile(context);
        } else if (!controller.getWindow().isVisible()) {
            controller.getWindow().prepareToShow();
        }
        controller.getWindow().setVisible(true);
    }

    public void scheduleUpdate(ErrorCodes[] response) {
        // Reads the rebalance config before queuing; the update itself is applied later on the
        // event thread.
        ensureInitialized();
        SwingUtilities.invokeLater(new FacadeUpdateTask(this, response));
    }

    public boolean isActive() {
        return controller == null ? false : controller.hasPendingTargets();
    }

    public boolean isLoaded() {
        return controller == null ? false : controller.hasChanges();
    }

    public boolean isRunning() {
        return controller == null ? false : controller.isConnected();
    }

    @Override
    public FactoryWindow getOpenWindow() {
        return controller == null ? null : controller.getWindow();
    }

    static RebalanceProfile controllerOf(RebalanceWindowFactory arg0) {
        return arg0.controller;
    }

    /** The window closed: the next open makes a new one. */
    public void windowClosed() {
        release();
    }

    /** The rebalance configuration is set up before the window's data is. */
    void ensureInitialized() {
        getClientApp().getConfigManager().getTraderConfig().getRebalanceConfig();
    }
}

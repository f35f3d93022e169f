/*
 * Registered by the factory on the account manager, this listener sends account events to the open
 * profile, if there is one. Updates queue an activity reload on the UI thread, and batches of
 * values go straight into the profile's rebalance data.
 */
package trader.rebalance;

import jalrotor.AccountListenerAdapter;
import jalrotor.AccountUpdate;
import jalrotor.AccountValue;

import jutils.Logger;

import trader.rebalance.data.RebalanceData;

class RebalanceDataListener extends AccountListenerAdapter {

    final RebalanceWindowFactory facade;

    RebalanceDataListener(RebalanceWindowFactory facade) {
        super();
        this.facade = facade;
    }

    @Override
    public void onAccountUpdate(AccountUpdate account) {
        if (RebalanceWindowFactory.controllerOf(facade) != null) {
            // RefreshTask checks for a profile again, because the window may be released before
            // the task runs.
            Logger.runOnUi(new RefreshTask(this));
        }
    }

    @Override
    public void onAccountValues(AccountValue[] request) {
        RebalanceProfile controller = RebalanceWindowFactory.controllerOf(facade);
        if (controller == null) {
            return;
        }
        RebalanceData data = controller.getRebalanceData();
        if (data == null) {
            return;
        }
        // getRebalanceData builds the data on first use, so the entries go into the same cached
        // object on every call.
        data.loadEntries(request);
    }
}

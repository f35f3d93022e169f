package trader.rebalance.portfolio;

import jalrotor.AccountInfo;
import jalrotor.def.AccountSpec;

import jclient.ClientApplication;
import jclient.Session;

import jutils.Logger;

/**
 * Loads the rows of the account that became current.
 */
class AccountUpdateTask implements Runnable {
    final OwnerAccountListener listener;
    final AccountInfo account;

    AccountUpdateTask(OwnerAccountListener listener, AccountInfo account) {
        this.listener = listener;
        this.account = account;
    }

    public void run() {
        ClientApplication app = listener.panel.getControl();
        if (account == null || Logger.equal(account.getName(), app.getAccountSpec().getKey())) {
            return;
        }
        // the picked account is the one the session shows: the last one's positions go, the
        // picked one's positions and cash are asked for
        AccountSpec spec = new AccountSpec(account.getName());
        app.register(AccountSpec.class, spec);
        Session.instance().portfolio().changeAccount();
        listener.panel.subscribe(spec);
        listener.panel.reset();
    }
}

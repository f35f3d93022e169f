package trader.cm;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import jalrotor.AccountListenerAdapter;
import jalrotor.AccountUpdate;
import jalrotor.AccountValue;

import jclient.ClientApplication;
import jclient.Session;

import jtable.row.SessionContext;

import trader.common.data.AccountDataListener;

/**
 * The values of the account the client shows (cash, net liquidation, base currency) as the server
 * last sent them, and the listeners told when new values came. Double.MAX_VALUE is a value not
 * known.
 */
public class AccountData {

    private static AccountData instance;

    private final CopyOnWriteArrayList<AccountDataListener> listeners = new CopyOnWriteArrayList<AccountDataListener>();

    public static synchronized AccountData getInstance() {
        if (instance == null) {
            instance = new AccountData();
            ClientApplication app = ClientApplication.getInstance();
            if (app != null) {
                app.getAccountNotifier().addListener(new Refresher(instance));
            }
        }
        return instance;
    }

    /** An account the server restricted takes no part in an advisor's orders. */
    public static boolean isExcluded(String account) {
        ClientApplication app = ClientApplication.getInstance();
        return app == null || account == null || app.getAccountManager().isRestricted(account);
    }

    private SessionContext session() {
        return SessionContext.current();
    }

    public void addListener(AccountDataListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void addDataListener(AccountDataListener listener) {
        addListener(listener);
    }

    public void removeListener(AccountDataListener listener) {
        listeners.remove(listener);
    }

    /** Tells the listeners that the values changed. */
    public void refresh() {
        for (Iterator<AccountDataListener> it = listeners.iterator(); it.hasNext();) {
            it.next().onRefresh();
        }
    }

    /** Tells one listener again what is known now. */
    public void resendTo(AccountDataListener listener) {
        listener.onRefresh();
    }

    public boolean isConnected() {
        Session session = Session.getInstance();
        return session != null && session.isConnected();
    }

    public double cashBalance() {
        return session().getCashBalance();
    }

    public double netLiquidation() {
        return session().getNetLiquidation();
    }

    public String baseCurrency() {
        return session().getBaseCurrency();
    }

    public String getBaseCurrency() {
        return baseCurrency();
    }

    public boolean hasBaseCurrency() {
        return baseCurrency() != null;
    }

    /** The base currency by its code. */
    public AccountData baseCurrencySpec() {
        return this;
    }

    public String code() {
        return baseCurrency();
    }

    /** New values of an account: the listeners are told. */
    private static class Refresher extends AccountListenerAdapter {

        private final AccountData data;

        Refresher(AccountData data) {
            this.data = data;
        }

        public void onAccountValues(AccountValue[] values) {
            data.refresh();
        }

        public void onAccountUpdate(AccountUpdate update) {
            data.refresh();
        }
    }
}

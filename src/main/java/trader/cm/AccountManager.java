package trader.cm;

import jalrotor.AccountKeyValue;
import jalrotor.AccountSummaryListener;
import jalrotor.def.AccountSpec;
import jalrotor.models.Callbacks;
import jalrotor.summary.AccountSummaryFilter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Timer;

import jclient.ClientApplication;

/**
 * The accounts of the session: which one is current, which are managed, and the summary values
 * of their models (from the model summary service) for the summary listeners.
 */
public class AccountManager {

  private static final AccountManager instance = new AccountManager();

  private final List listeners = new ArrayList();
  private final List filters = new ArrayList();
  private final Timer refresher = new Timer(5000, e -> fireAll(false));
  // the cash of the models is asked again once the transfers of one action went out
  private final Timer cashRefresher = new Timer(500, e -> fireAll(true));

  public static AccountManager getInstance() {
    return instance;
  }

  /** The account codes a code stands for: those of a group, else the code itself. */
  public static List getAccountCodes(String code) {
    List codes = new ArrayList();
    if (code == null) {
      return codes;
    }
    for (String part : code.split(",")) {
      if (part.trim().length() > 0) {
        codes.add(part.trim());
      }
    }
    return codes;
  }

  /** The accounts of the session: the one the server named at the login. */
  public List getAccounts() {
    List accounts = new ArrayList();
    String id = ClientApplication.getInstance().getAccountId();
    if (id != null && id.length() > 0) {
      accounts.add(id);
    }
    return accounts;
  }

  public boolean hasManagedAccounts() {
    return getAccounts().size() > 1;
  }

  public AccountSpec getCurrentSpec() {
    String id = ClientApplication.getInstance().getAccountId();
    return id == null ? AccountSpec.NONE : new AccountSpec(id);
  }

  public synchronized void addListener(AccountSummaryListener listener) {
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  public synchronized void removeListener(AccountSummaryListener listener) {
    listeners.remove(listener);
  }

  /**
   * Asks for the summary of the filter's accounts' models for the listeners, now and, when
   * subscribed, every five seconds while the filter runs.
   */
  public void requestSummary(AccountSummaryFilter filter, boolean subscribe) {
    synchronized (this) {
      if (subscribe) {
        filters.add(filter);
        refresher.start();
      }
    }
    requestModels(filter, true);
  }

  public synchronized void cancelSummary(AccountSummaryFilter filter) {
    filters.remove(filter);
    if (filters.isEmpty()) {
      refresher.stop();
    }
  }

  private List accountsUnder(AccountSpec root) {
    if (root == null || !root.isSpecific()) {
      return getAccounts();
    }
    List accounts = new ArrayList();
    accounts.add(root.getAccount());
    return accounts;
  }

  private void fireAll(boolean withCash) {
    List running;
    synchronized (this) {
      running = new ArrayList(filters);
    }
    for (Iterator it = running.iterator(); it.hasNext();) {
      requestModels((AccountSummaryFilter) it.next(), withCash);
    }
  }

  /** Cash moved at the server (a transfer): the running summaries ask for the models' cash again. */
  public void refreshCash() {
    cashRefresher.setRepeats(false);
    cashRefresher.restart();
  }

  /**
   * The models of each of the filter's accounts, as the model summary service answers for the
   * account, and the net liquidation of each account that holds one of them; it goes to the listeners.
   */
  private void requestModels(final AccountSummaryFilter filter, final boolean withCash) {
    if (!filter.isActive() || !filter.getTags().contains("NetLiquidation")) {
      return;
    }
    for (Iterator it = accountsUnder(filter.getRoot()).iterator(); it.hasNext();) {
      final String account = (String) it.next();
      ClientApplication.getInstance().getModelRequests().requestModify(account,
          Callbacks.wrap(result -> {
            if (result == null) {
              return;
            }
            for (Iterator m = ((Map) result).keySet().iterator(); m.hasNext();) {
              Object key = m.next();
              final String model = key instanceof AccountSpec ? ((AccountSpec) key).getAccount() : String.valueOf(key);
              // the model's accounts, each with its value
              ClientApplication.getInstance().getModelRequests().requestNew(model,
                  Callbacks.wrap(holders -> deliver(filter, summaryOf(filter, model, (Map) holders))));
              if (withCash && filter.getTags().contains("TotalCashValue")) {
                requestCash(filter, account, model);
              }
            }
          }));
    }
  }

  /**
   * The cash of the account's model in each account that holds it (in the base currency), as
   * "holder/model", TotalCashValue, for the listeners once all holders answered.
   */
  private void requestCash(final AccountSummaryFilter filter, final String account, final String model) {
    final ClientApplication app = ClientApplication.getInstance();
    app.getModelManager().requestAccounts(model, holders -> {
      final List accounts = new ArrayList((java.util.Collection) holders);
      accounts.remove(account);
      final List values = new ArrayList();
      final int[] left = new int[] { accounts.size() };
      if (accounts.isEmpty()) {
        deliver(filter, new AccountKeyValue[] { cashOf(filter, account, model, 0) });
      }
      for (Iterator it = accounts.iterator(); it.hasNext();) {
        final String holder = (String) it.next();
        app.getModelService().requestModel(new AccountSpec(holder, model), group -> {
          double cash = 0;
          for (Iterator c = ((portfolio.model.AccountGroup) group).getAllItems().iterator(); c.hasNext();) {
            Object item = c.next();
            if (item instanceof jalrotor.CashBalance && ((jalrotor.CashBalance) item).isTradable()) {
              cash += ((jalrotor.CashBalance) item).getAmount() * ((jalrotor.CashBalance) item).getRate();
            }
          }
          synchronized (values) {
            values.add(cashOf(filter, holder, model, cash));
            if (--left[0] > 0) {
              return;
            }
          }
          deliver(filter, (AccountKeyValue[]) values.toArray(new AccountKeyValue[values.size()]));
        });
      }
    });
  }

  private static AccountKeyValue cashOf(AccountSummaryFilter filter, String account, String model, double cash) {
    return new AccountKeyValue(filter.getRequestKey(), new AccountSpec(account, model).getKey(), "TotalCashValue", String.valueOf(cash));
  }

  /** The summary values of the model's accounts: "holder/model", NetLiquidation, its value. */
  static AccountKeyValue[] summaryOf(AccountSummaryFilter filter, String model, Map holders) {
    List values = new ArrayList();
    if (holders != null) {
      for (Iterator it = holders.entrySet().iterator(); it.hasNext();) {
        Map.Entry e = (Map.Entry) it.next();
        String account = e.getKey() instanceof AccountSpec ? ((AccountSpec) e.getKey()).getAccount() : String.valueOf(e.getKey());
        values.add(new AccountKeyValue(filter.getRequestKey(), new AccountSpec(account, model).getKey(),
            "NetLiquidation", String.valueOf(e.getValue())));
      }
    }
    return (AccountKeyValue[]) values.toArray(new AccountKeyValue[values.size()]);
  }

  private void deliver(AccountSummaryFilter filter, AccountKeyValue[] data) {
    if (!filter.isActive() || data.length == 0) {
      return;
    }
    List targets;
    synchronized (this) {
      targets = new ArrayList(listeners);
    }
    for (Iterator it = targets.iterator(); it.hasNext();) {
      ((AccountSummaryListener) it.next()).summaryReceived(data);
    }
  }
}

package jalrotor.summary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jalrotor.AccountValue;
import jalrotor.def.AccountSpec;

import jclient.ClientApplication;

import jtable.row.SessionContext;

/**
 * The summary values of an account (net liquidation, buying power, the account itself), worked
 * out from the cash and positions the server sent. A refresh tells the account listeners the
 * values of the subscribed account.
 */
public class AccountSummary {

  private AccountSpec account;
  private List tags = Collections.EMPTY_LIST;

  public synchronized void subscribe(AccountSpec account, List tags) {
    this.account = account;
    this.tags = new ArrayList(tags);
    refresh();
  }

  public synchronized AccountSpec getAccount() {
    return account;
  }

  /** The values of the subscribed account now. */
  public AccountValue[] values() {
    AccountSpec spec;
    List wanted;
    synchronized (this) {
      spec = account;
      wanted = tags;
    }
    ClientApplication app = ClientApplication.getInstance();
    if (spec == null || app == null) {
      return new AccountValue[0];
    }
    SessionContext session = new SessionContext(app);
    String currency = session.getBaseCurrency();
    List values = new ArrayList();
    for (Object tag : wanted) {
      String value = null;
      if ("NetLiquidation".equals(tag) || "BuyingPower".equals(tag)) {
        double amount = "NetLiquidation".equals(tag) ? session.getNetLiquidation() : session.getCashBalance();
        value = amount == Double.MAX_VALUE ? null : String.valueOf(amount);
      } else if ("Account".equals(tag)) {
        value = spec.getId();
      }
      if (value != null) {
        values.add(new AccountValue(null, spec, (String) tag, value, currency));
      }
    }
    return (AccountValue[]) values.toArray(new AccountValue[values.size()]);
  }

  /** Tells the account listeners the values of the subscribed account. */
  public void refresh() {
    ClientApplication app = ClientApplication.getInstance();
    AccountValue[] values = values();
    if (app != null && values.length > 0) {
      app.getAccountNotifier().fireAccountValues(values);
    }
  }

  /**
   * Tells the account listeners the values of the accounts (of the subscribed one when none); the
   * values known are the session account's, so only it gets values among the accounts.
   */
  public void request(java.util.Set accounts) {
    ClientApplication app = ClientApplication.getInstance();
    if (app == null) {
      return;
    }
    AccountValue[] values = values();
    if (!accounts.isEmpty()) {
      String own = new SessionContext(app).getAccount();
      List asked = new ArrayList();
      for (int i = 0; accounts.contains(own) && i < values.length; i++) {
        String value = "Account".equals(values[i].getKey()) ? own : values[i].getValue();
        asked.add(new AccountValue(null, new AccountSpec(own), values[i].getKey(), value, values[i].getCurrency()));
      }
      values = (AccountValue[]) asked.toArray(new AccountValue[asked.size()]);
    }
    if (values.length > 0) {
      app.getAccountNotifier().fireAccountValues(values);
    }
  }
}

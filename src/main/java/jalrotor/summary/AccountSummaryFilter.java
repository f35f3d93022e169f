package jalrotor.summary;

import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.List;

import trader.cm.AccountManager;

/**
 * One account summary request: the accounts under a root and the keys asked for. Values of other
 * requests do not pass it.
 */
public class AccountSummaryFilter {

  private static int nextId = 1;

  private String requestKey;
  private AccountSpec root = AccountSpec.NONE;
  private List tags = new ArrayList();

  /** Asks the account manager for the tags' values of the accounts under the root. */
  public void start(AccountSpec root, List tags, boolean subscribe) {
    synchronized (AccountSummaryFilter.class) {
      requestKey = "summary" + nextId++;
    }
    this.root = root;
    this.tags = new ArrayList(tags);
    AccountManager.getInstance().requestSummary(this, subscribe);
  }

  public void stop() {
    AccountManager.getInstance().cancelSummary(this);
    requestKey = null;
  }

  public boolean isActive() {
    return requestKey != null;
  }

  public String getRequestKey() {
    return requestKey;
  }

  public AccountSpec getRoot() {
    return root;
  }

  public List getTags() {
    return tags;
  }

  public boolean accepts(String key) {
    return requestKey != null && requestKey.equals(key);
  }

  public AccountSpec toSpec(String accountName) {
    if (accountName == null || accountName.length() == 0) {
      return AccountSpec.NONE;
    }
    return new AccountSpec(accountName);
  }
}

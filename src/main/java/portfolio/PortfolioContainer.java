package portfolio;

import java.awt.Component;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

import jclient.TabView;

import ji18n.Language;

/**
 * The view of the portfolio tab: one portfolio (positions, or the managed accounts' models) and
 * its header.
 */
public class PortfolioContainer extends TabView {

  private final ErrorCodesManager portfolio;
  private Object content;

  PortfolioContainer(boolean managed) {
    portfolio = managed ? (ErrorCodesManager) new ManagedAccountPortfolio(this) : new PositionPortfolio(this);
    content = portfolio;
  }

  static Object getContent(PortfolioContainer container) {
    return container.content;
  }

  public ErrorCodesManager getPortfolio() {
    return portfolio;
  }

  @Override
  public Component getTableComponent() {
    return portfolio.getTable();
  }

  /** The sub-accounts under the root: the session's other accounts. */
  SortedSet subAccountCodes() {
    SortedSet codes = new TreeSet();
    String root = portfolio.getAccountInfo().getRootName();
    for (Iterator it = portfolio.getAccountManager().getAccounts().iterator(); it.hasNext();) {
      String code = (String) it.next();
      if (!code.equals(root)) {
        codes.add(code);
      }
    }
    return codes;
  }

  /** Rebuilds the portfolio's rows and subscribes them again. */
  public void reload(RefreshMode mode) {
    portfolio.unsubscribe();
    portfolio.setMarketValueShown(jclient.ClientApplication.getInstance().getTabSettings().getPortfolioConfig().isShowMarketValue());
    portfolio.buildModels(subAccountCodes());
    if (!portfolio.isSubscribed()) {
      portfolio.subscribe();
    }
    String root = portfolio.getAccountInfo().getRootName();
    getHeader().setText(root == null ? Language.get("No_account") : root);
    getHeader().repaintHeader();
  }

  /** Stops the portfolio's subscriptions. */
  public void close() {
    portfolio.unsubscribe();
  }
}

package portfolio;

import jalrotor.def.AccountSpec;
import jalrotor.models.CallbackWrappers;
import jalrotor.models.ModelCallback;
import jalrotor.models.ModelManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import jclient.ClientApplication;
import jclient.Session;

import jutils.Logger;

/**
 * The model actions of a portfolio window: withdrawing cash from a model of the session's account
 * and deleting a model from its accounts and then from the account itself. The window is reloaded
 * once a model is gone.
 */
public class Portfolio {

  /** Numbers the investments and withdrawals of the session; their transfers carry it. */
  public static final AtomicInteger counter = new AtomicInteger();

  /** The key of the page's account row; rows are matched to it by identity. */
  public static final String ROW_KEY_ACCOUNT = "Account Row";

  /** A portfolio row's market value. */
  public static final jclient.Metric2 MARKET_VALUE_COLUMN = new jclient.Metric2() {
    public int getId() {
      return 95;
    }

    public void paint(jclient.PaintContext g, boolean skip, java.awt.Component parent) {
    }

    public double measure(jclient.PaintContext g, jtable.basic.TableContext parent, boolean skip) {
      return 0;
    }

    public double compute(jclient.OrderRow row, boolean isTotals) {
      return row instanceof jclient.PortfolioRow ? ((jclient.PortfolioRow) row).getMarketValue() : 0;
    }

    public boolean isPercent() {
      return false;
    }
  };

  private final PortfolioContainer container;
  private final ModelCallback modelListener;
  private final PortfolioPageModelsSupport.InvestmentType investmentType = PortfolioPageModelsSupport.InvestmentType.SingleInvest;
  private volatile portfolio.model.InvestmentPlanner lastPlanner;

  public Portfolio(PortfolioContainer container) {
    this.container = container;
    this.modelListener = CallbackWrappers.edt(new ModelCallback() {
      public void execute(Object status) {
        Logger.info("model removed: " + status);
        Portfolio.this.container.reload(RefreshMode.DEFAULT);
      }
    });
  }

  /** The root of the account tree: the account the server named at the login. */
  static String getRootAccount() {
    return ClientApplication.getInstance().getAccountInfo().getRootName();
  }

  static Session getMainView() {
    return Session.instance();
  }

  static ModelManager getModelAgent() {
    return ClientApplication.getInstance().getModelManager();
  }

  static ModelCallback getModelListener(Portfolio portfolio) {
    return portfolio.modelListener;
  }

  /**
   * Asks the server for the accounts that hold the model; the withdraw cash wizard opens for them
   * with the amount filled in, at most the limit.
   */
  public void withdrawCash(String modelName, double amount, double limit) {
    getModelAgent().requestAccounts(modelName, CallbackWrappers.edt(new ModelCreateCallback(this, modelName, amount, limit)));
  }

  /**
   * Withdraws from a model whose cash is not known yet: the cash of the model in the accounts that
   * hold it (in the base currency) is the amount offered and the limit.
   */
  public void withdrawCash(final String modelName) {
    getModelAgent().requestAccounts(modelName, CallbackWrappers.edt(new ModelCallback() {
      public void execute(Object status) {
        final List accounts = new ArrayList((Collection) status);
        accounts.remove(getRootAccount());
        if (accounts.isEmpty()) {
          new ModelCreateCallback(Portfolio.this, modelName, 0, 0).execute(accounts);
          return;
        }
        final double[] total = new double[1];
        final int[] left = new int[] { accounts.size() };
        for (Iterator i = accounts.iterator(); i.hasNext();) {
          ClientApplication.getInstance().getModelService().requestModel(new AccountSpec((String) i.next(), modelName),
              CallbackWrappers.edt(new ModelCallback() {
                public void execute(Object group) {
                  for (Iterator c = ((portfolio.model.AccountGroup) group).getAllItems().iterator(); c.hasNext();) {
                    jalrotor.CashBalance cash = (jalrotor.CashBalance) c.next();
                    if (cash.isTradable()) {
                      total[0] += cash.getAmount() * cash.getRate();
                    }
                  }
                  if (--left[0] == 0) {
                    new ModelCreateCallback(Portfolio.this, modelName, total[0], total[0]).execute(accounts);
                  }
                }
              }));
        }
      }
    }));
  }

  /** The kind of investment this window plans. */
  public PortfolioPageModelsSupport.InvestmentType getInvestmentType() {
    return investmentType;
  }

  /** An investment's orders and transfers are being carried out. */
  public void onActionStarted() {
    Logger.info("investment action started");
  }

  /** Shows the portfolio again, on the event thread. */
  public void refresh() {
    javax.swing.SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        container.reload(RefreshMode.DEFAULT);
      }
    });
  }

  /**
   * Invests the amount in the model: asks the server for the model's targets, then for the accounts
   * that hold it, and plans an
   * equal share for each (the root account itself when no other holds it). The planner transmits the
   * plans' orders and transfers once all are made.
   */
  public void invest(final String modelName, final double amount) {
    ClientApplication.getInstance().getAdvisorManager().requestModel(modelName, new Runnable() {
      public void run() {
        investIn(modelName, amount);
      }
    });
  }

  /** Plans the investment once the model's targets are known. */
  private void investIn(final String modelName, final double amount) {
    getModelAgent().requestAccounts(modelName, CallbackWrappers.edt(new ModelCallback() {
      public void execute(Object status) {
        List accounts = new ArrayList((Collection) status);
        accounts.remove(getRootAccount());
        if (accounts.isEmpty()) {
          accounts.add(getRootAccount());
        }
        Map weights = new LinkedHashMap();
        for (Iterator i = accounts.iterator(); i.hasNext();) {
          weights.put(new AccountSpec((String) i.next(), modelName), Double.valueOf(amount / accounts.size()));
        }
        lastPlanner = new portfolio.model.InvestmentPlanner(Portfolio.this, weights);
      }
    }));
  }

  /** The planner of the newest investment, null before one. */
  public portfolio.model.InvestmentPlanner getLastPlanner() {
    return lastPlanner;
  }

  /**
   * Deletes the model from the accounts that hold it, then (when that worked) from the root account.
   */
  public void deleteModel(final String modelName) {
    getModelAgent().requestAccounts(modelName, CallbackWrappers.edt(new ModelCallback() {
      public void execute(Object accounts) {
        List specs = new ArrayList();
        for (Iterator i = ((Collection) accounts).iterator(); i.hasNext();) {
          String account = (String) i.next();
          if (!account.equals(getRootAccount())) {
            specs.add(new AccountSpec(account, modelName));
          }
        }
        getModelAgent().deleteModels(specs, CallbackWrappers.edt(new SubModelDeleteCallback(Portfolio.this, modelName)));
      }
    }));
  }
}

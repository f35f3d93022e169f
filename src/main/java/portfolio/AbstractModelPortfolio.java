package portfolio;

import jalrotor.AccountKeyValue;
import jalrotor.AccountSummaryListener;
import jalrotor.def.AccountSpec;
import jalrotor.summary.AccountSummaryFilter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

import investment.analysis.Position2;

import jclient.AccountRow;
import jclient.CashBalanceRow;
import jclient.GridCellPanel;
import jclient.ModelRow;
import jclient.ModelSummary;
import jclient.OrderRow;

import jcolumn.sort.SortModel;

import ji18n.Language;

import jtable.basic.BasicRowModel;
import jtable.layout.LayoutMode;
import jtable.row.RowTreeModel;

import veldaren.table.TreeTableUI;

import jutils.Logger;

/**
 * Base class for portfolios that display account models.
 */
public abstract class AbstractModelPortfolio extends ErrorCodesManager {

  /**
   * Only these two keys are subscribed to and turned into summaries. buildModelValues compares
   * against the same exact strings.
   */
  private final static List summaryTags = Arrays.asList(new String[] {
      "NetLiquidation", "TotalCashValue" });
  private final AccountSummaryFilter summaryFilter = new AccountSummaryFilter();
  /**
   * Maps a sub-group name to the set of sub-accounts shared by its CashBalanceRow. It is cleared
   * every time models are switched on or off.
   */
  private final Map subgroupCache = new HashMap();

  /**
   * Registered with the account manager only while models are enabled.
   */
  private final AccountSummaryListener summaryListener = new LockOwnerFilter(this);
  private boolean modelsEnabled;

  /**
   * The root of the account spec tree that is displayed.
   * 
   * @return the root of the accounts tree.
   */
  protected abstract AccountSpec getRootSpec();

  /**
   * Creates a new portfolio view.
   * 
   * @param owner the application object -- a view reference.
   * @param columnInfo the set of columns.
   */
  public AbstractModelPortfolio(PortfolioContainer owner,
                                PortfolioColumns columnInfo) {
    super(owner, columnInfo.getColumns(), LayoutMode.DEFAULT);
    setTableName("Portfolio Group ReAllication");
  }

  /**
   * Builds the model summaries from the received key-value pairs. It uses the subscriptions set up
   * by the {@link #setModelsEnabled(boolean)}.
   * <p>
   * This methods searches thought the received messages for the NetLiquidation and TotalCashValue
   * values.
   * 
   * @param data key-value pairs received from the server, from which model data summary is built.
   * @return the model summaries, keyed by account spec.
   * 
   */
  protected Map buildModelValues(AccountKeyValue[] data) {
    // Builds one summary per spec. Pairs for the same spec merge, so NetLiquidation "1000.5" and
    // TotalCashValue "200" give one summary holding both. A later pair with the same key
    // overwrites the earlier value.
    Map spec2Summary = new HashMap();

    for (int i = 0; i < data.length; i++) {
      final AccountKeyValue msg = data[i];

      final AccountSpec modelAccountID = resolveSpec(msg);
      if (AccountSpec.isNone(modelAccountID)) {
        continue;
      }

      final double value;
      try {
        // Unparseable or null values are logged and skipped before any summary is created for
        // them.
        value = Double.parseDouble(msg.getValue());
      } catch (Exception ex) {
        Logger.error("Error: received KeyValuePair " + msg);
        continue;
      }

      ModelSummary summary = (ModelSummary) spec2Summary.get(modelAccountID);
      if (summary == null) {
        summary = new ModelSummary();
        spec2Summary.put(modelAccountID, summary);
      }

      if ("NetLiquidation".equals(msg.getKey())) {
        summary.setNetLiquidation(value);
      } else if ("TotalCashValue".equals(msg.getKey())) {
        summary.setTotalCash(value);
      }
    }
    return spec2Summary;
  }

  /**
   * Returns NONE for requests outside the filter, for keys other than the two tags, and for specs
   * that are not specific, are group specs, or sit under a model spec.
   */
  protected AccountSpec resolveSpec(AccountKeyValue msg) {
    if (!summaryFilter.accepts(msg.getRequestKey())) {
      return AccountSpec.NONE;
    }
    if (!summaryTags.contains(msg.getKey())) {
      return AccountSpec.NONE;
    }

    AccountSpec modelAccountID = summaryFilter.toSpec(msg.getAccountName());

    // sanity check
    if (modelAccountID.isSpecific()) {
      if (!modelAccountID.getParent().isModelSpec() && !modelAccountID.isGroupSpec()) {
        return modelAccountID;
      }
    }
    return AccountSpec.NONE;
  }

  @Override
  public void subscribe() {
    // Enabling happens after the parent subscribes; unsubscribe undoes the two steps in reverse
    // order.
    super.subscribe();
    this.setModelsEnabled(true);
  }

  @Override
  public void unsubscribe() {
    this.setModelsEnabled(false);
    super.unsubscribe();
  }

  @Override
  public void reset() {}

  /**
   * Sets up the model structure.
   * 
   * @param liSubAcctCodes the sub accounts codes, which are the second part of the account spec.
   */
  @Override
  protected void buildModels(SortedSet liSubAcctCodes) {

    // Ignored while models are enabled. Rows are rebuilt only after the models have been switched
    // off.
    if (modelsEnabled) {
      return;
    }
    final String rootName = getAccountInfo().getRootName();

    final RowTreeModel rtm = getRowModel();
    final AccountRow modelRoot;

    clearRows();
    modelRoot =
        new AccountRow(this, Language.get("Account_Models"), new AccountSpec(rootName),
            "Models Root Row", false);
    rtm.addRoot(modelRoot);
    addCoreRow(rootName, null);
    rtm.setExpanded(modelRoot, true);

    for (Iterator it = liSubAcctCodes.iterator(); it.hasNext();) {
      final String acctCode = (String) it.next();

      final AccountSpec acctid = new AccountSpec(rootName, acctCode);
      // Duplicate specs get no row.
      if (acctid.isDuplicate()) {
        continue;
      }

      final OrderRow row =
          new ModelRow(this, acctCode, false, acctid);
      rtm.addChild(modelRoot, row);
    }

    // Subscribing here already enables the models, which makes the later setModelsEnabled call a
    // no-op. When the grid is hidden, that later call does the enabling.
    if (getGrid().isDisplayed()) {
      this.subscribe();
    }
    ((TreeTableUI) getTable().getUI()).setLayoutDirty(true);
    fireTableDataChanged();
    this.setModelsEnabled(true);

    getTable().setStructureChanged(true);
  }

  @Override
  protected void addCoreRow(String rootName, OrderRow modelRoot) {
    // Expand level used for the whole tree.
    final int EXPAND_ALL = 3;

    setExpandLevel(EXPAND_ALL, false);

    // always add the Core account.
    getRowModel().addRoot(
        new AccountRow(this, coreLabel, new AccountSpec(rootName, "Core"),
            "Core", false));
  }

  /**
   * Groups the received model summaries into model and sub-group rows.
   * 
   * @param modelSummaries the model summaries, keyed by account spec.
   */
  private void applyModels(Map modelSummaries) {

    // Summaries that arrive after models were disabled are dropped.
    if (!modelsEnabled)
      return;
    final RowTreeModel rtm = getRowModel();
    // Depends on the root row added under this key in buildModels.
    final AccountRow modelRoot = (AccountRow) rtm.findRow("Models Root Row");

    for (Iterator it = modelSummaries.entrySet().iterator(); it.hasNext();) {
      final Map.Entry me = (Map.Entry) it.next();
      final AccountSpec accSpec = (AccountSpec) me.getKey();

      // Model and group rows are created on first use, then reused for later summaries.
      ModelRow mrow = (ModelRow) rtm.findRow(accSpec.getModelKey());
      if (mrow == null) {
        mrow =
            new ModelRow(this, accSpec.getModelKey(), false, accSpec);
        rtm.addChild(modelRoot, mrow);
      }

      CashBalanceRow grrow = (CashBalanceRow) rtm.findRow(accSpec.getGroupKey());
      if (grrow == null) {
        // Keeps a set of all sub-accounts for a given sub-group 
        final String subgroupName = accSpec.getAccountCode();
        Set subaccts = (Set) subgroupCache.get(subgroupName);
        if (subaccts == null) {
          subaccts = new HashSet();
          subgroupCache.put(subgroupName, subaccts);
        }

        grrow = new CashBalanceRow(this, subaccts, accSpec);
        rtm.addChild(mrow, grrow);
      }

      final ModelSummary combinedSummary = (ModelSummary) me.getValue();
      // The summary is added into the group row. Totals are then refreshed upward: the model row
      // for each entry, the root once at the end.
      grrow.accumulate(combinedSummary);

      mrow.refreshTotals();
    }

    modelRoot.refreshTotals();
    fireTableDataChanged();
  }

  @Override
  public void portfolioChanged(PortfolioChangeEvent.EventType type,
                Position2 position,
                boolean fireEvent,
                int updateCount) {
  }

  /**
   * Activate or inactivate the management of account models. Calling this method effectively
   * activates or inactivates subscriptions to the underlying server.
   * 
   */
  public void setModelsEnabled(boolean state) {
    // A repeated state returns early, so the cache is kept and the listener is never registered
    // twice.
    if (modelsEnabled == state) {
      return;
    }

    this.subgroupCache.clear();

    this.modelsEnabled = state;
    if (state) {
      // The listener is added before the filter starts and removed after it stops, so it is in
      // place for the whole time the filter runs.
      getAccountManager().addListener(summaryListener);
      this.summaryFilter.start(this.getRootSpec(), summaryTags, true);
    } else {
      summaryFilter.stop();
      getAccountManager().removeListener(summaryListener);
    }
  }

  @Override
  public GridCellPanel getGridPanel() {
    return super.getGrid();
  }

  @Override
  public SortModel getSorting() {
    return super.getSortModel();
  }

  @Override
  public BasicRowModel getTableModel() {
    return super.getRowModel();
  }

  /**
   * Package-level accessors used by the summary listener.
   */
  static boolean isModelsEnabled(AbstractModelPortfolio portfolio) {
    return portfolio.modelsEnabled;
  }

  static void deliverModels(AbstractModelPortfolio portfolio, Map modelSummaries) {
    portfolio.applyModels(modelSummaries);
  }

}

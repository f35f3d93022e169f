/*
 * Keeps a table of rebalance rows for the selected account, model account or group, works out
 * target percentages for them and turns those targets into rebalance orders. Listeners registered
 * in the constructor on the portfolio, the account data and the rebalance settings drive reloads
 * and refreshes, and destroy removes the same listeners. Which conids and symbols belong to an
 * account or group is stored in the window's RebalanceContent under contentKey, while the
 * percentages live on the rows themselves, with Double.MAX_VALUE marking a value that is not
 * known. Orders are sized from the gap between a row's rebalance percent and its current percent
 * measured against net liquidation, either for one account or summed over the sub-accounts of a
 * group into one buy and one sell order carrying an allocation profile.
 */
package trader.rebalance.portfolio;

import feature.indicator.quotedetail.QuoteDetail;
import feature.messages.Prompts;

import investment.analysis.Portfolio;

import jalrotor.AccountScope;
import jalrotor.def.AccountSpec;
import jalrotor.models.ModelHandle;
import jalrotor.models.ModelHandles;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeListener;

import jclient.Approx;
import jclient.CartQuery;
import jclient.Contract2;
import jclient.ContractMatcher;
import jclient.OrderCreator;
import jclient.OrderRow;
import jclient.PriceType;
import jclient.RemoveContractRequest;
import jclient.RowPercents;
import jclient.Session;

import jcolumn.Column;
import jcolumn.Layout;
import jcolumn.UnderlyingColumn;
import jcolumn.sort.ColumnSort;
import jcolumn.sort.SortModel;
import jcolumn.sort.SortRules;
import jcolumn.sort.SortState;

import talrenex.ChameleonGroup;

import jfa.allocations.AllocationParams;
import jfa.allocations.ChameleonParams;
import jfa.groups.Group;
import jfa.models.Model;
import jfa.models.ModelEntry;
import jfa.profiles.Allocation;
import jfa.profiles.AllocationProfile;
import jfa.profiles.ListOfAllocations;

import jfix.ContractRequests;
import jfix.SecurityType;

import pelbetec.OrderPlacer;

import ji18n.Language;

import jibtypes.OrderState;

import jsecdef.SecurityDefinition;

import belvalio.RebalanceContent;

import jtable.basic.RowRenderer;
import jtable.layout.LayoutType;

import jutils.ColumnSlideTransition;
import jutils.Logger;
import jutils.thread.BatchQueue;
import jutils.thread.Throttle;

import trader.cm.AccountData;
import trader.common.PriceException;
import trader.common.data.AccountDataListener;
import trader.common.data.ContractCallback;
import trader.common.data.table.ConidMatcher;
import trader.common.data.table.DataTable;
import trader.common.data.table.RowUpdater;
import trader.common.data.table.RowVisitor;
import trader.common.data.table.RowVisitors;
import trader.common.data.table.TableSource;
import trader.common.tag.DateTimeTags;
import trader.order.OrderSource;
import trader.rebalance.RebalanceProfile;
import trader.rebalance.data.DanceDance;
import trader.rebalance.data.FractionalContractError;

import obtator.jutils.thread.DelayedTask;

/**
 * Table of rebalance rows for the selected account or group.
 */
public class RebalanceTable
  extends DataTable
{
  /**
   * Lower bound used by isCurrentEmpty: the summed position percents must exceed 1.0 before the
   * targets are looked at at all.
   */
  private static final double CURRENT_PCT_TOLERANCE = 1.0;

  /**
   * Returned by getQuoteDetail while quotes are unavailable; both values are Double.MAX_VALUE, the
   * marker this class uses for unknown numbers.
   */
  static final QuoteDetail EMPTY_DETAIL = new QuoteDetail(Double.MAX_VALUE, Double.MAX_VALUE);

  /**
   * Used with collectRows to gather the RebalanceRow array that placeAllOrders and
   * recalcAndPlaceOrders hand to createOrders.
   */
  private static final RowVisitor ROW_COLLECTOR = new RowCollector();

  /**
   * The visitors and updaters below are static, so a single instance of each is shared by every
   * table.
   */
  private static final RowVisitor sizeReset = new SizeReset();

  private static final RowVisitor percentReset = new PercentReset();

  private static final RowVisitor percentClear = new PercentClear();

  private static final RowUpdater zeroPctUpdater = new ZeroPctUpdater();

  private static final RowUpdater equalWeightUpdater = new EqualWeightUpdater();

  private static final RowUpdater targetRowUpdater = new TargetRowUpdater();

  private static final RowUpdater lockedRowUpdater = new LockedRowUpdater();

  /**
   * The wrapped instance is kept so the same reference can be registered in the constructor,
   * passed to requestUpdate in reloadAll and removed in destroy.
   */
  private final ChangeListener portfolioListener;

  /**
   * Also the target of resendTo in refreshRows and reloadAll, which replays the account data into
   * the rows.
   */
  private final AccountDataListener dataListener;
  /**
   * Registered unwrapped, unlike the other two listeners.
   */
  private final AccountDataListener positionListener;

  /**
   * Supplies the profile every other accessor goes through, and serves as the parent of the
   * missing-NLV dialogs.
   */
  private final rebalancesummary rebalanceHolder;
  /**
   * Receives the contract replies of applyRowAction, which requests a contract by conid only.
   */
  private final OrderStatusHandler orderHandler;
  private final PositionHandler selectionHandler = new PositionHandler(this);
  /**
   * Used by updateRow when a contract and a percent are already known; the percent is set on it
   * before the request is sent.
   */
  private final OrderStatusHandler rebalanceHandler;
  /**
   * Cleared at the start of every reloadAccount call.
   */
  private final Set pendingSymbols = new HashSet<>();

  /**
   * The contentKey the rows were last loaded for; starts null so the first reloadRows always loads
   * the stored conids.
   */
  private String lastAccount = null;

  private SortState sortState = new SortState(UnderlyingColumn.INSTANCE);

  /**
   * Taken from the profile at construction and replaced only through setCurrentAccount;
   * getAccountState, isAccountSelected and matchesModel compare against its id.
   */
  private AccountSpec currentAccount;

  /**
   * Quote details keyed by symbol; stays null until setQuoteMap or updateValues stores one, and
   * getQuoteDetail then answers null.
   */
  private Map quoteMap;
  /**
   * Takes precedence over quoteMap: while true every symbol gets EMPTY_DETAIL.
   */
  private boolean quotesUnavailable;

  /**
   * Conid to ContractOverride, loaded for fixed-quantity model accounts; while it is set,
   * getRowIndex admits only contract rows that have an override.
   */
  private Map conidOverrides;

  private final ChangeListener configListener = new PortfolioChangeListener(this);

  private final ModelHandle modelProvider = ModelHandles.create(new PortfolioMapListener(this));

  /**
   * Refreshes run through a throttle with a 1000 ms interval; forceReload cancels a pending one
   * before reloading directly.
   */
  private final Throttle refreshThrottle = new Throttle(new RefreshTask(this), 1000);

  private final Comparator rowComparator = new RowOrderComparator(this);

  /**
   * A synchronized set, emptied together with the batch queue in clearForAccount.
   */
  private final Set pendingRowSet = Collections.synchronizedSet(new HashSet<>());

  /**
   * Base-currency symbols from addSymbol are queued here instead of being looked up;
   * clearForAccount drops queued work and destroy stops the queue.
   */
  private final BatchQueue batchUpdater = new BatchQueue(50, new RebalanceWorker(this));

  private static final int TIMEOUT_MS = 5000;

  /**
   * Set to false by each addRow call, right before submitQueue is restarted.
   */
  private final AtomicBoolean active = new AtomicBoolean(true);

  /**
   * Each addRow sets the delay back to TIMEOUT_MS and restarts it, so a burst of added rows keeps
   * pushing the task back until 5000 ms pass without one.
   */
  private final DelayedTask submitQueue = DelayedTask.create(TIMEOUT_MS, new ResetFlagTask(this));

  @Override
  public AccountScope accountScope() {
    return AccountScope.DEFAULT;
  }

  /**
   * Assumes the column model installed by DataTable is a SortModel; any other model makes the cast
   * throw.
   */
  public SortModel sortModel() {
    return (SortModel)columnModel();
  }

  ChameleonGroup currentGroup() {
    return profile().group();
  }

  public RebalanceProfile profile() {
    return rebalanceHolder.profile();
  }

  public PortfolioTable portfolioTable() {
    return profile().panel().table();
  }

  public Portfolio portfolio() {
    return session().portfolio();
  }

  private RebalanceContent content() {
    return profile().content();
  }

  /** The window's rebalance options are kept in its content. */
  public RebalanceContent getOptions() {
    return content();
  }

  /** The last row whose target the user can edit, or null. */
  PercentRow findLastEditableRow() {
    // getEditableRows lists percent rows other than the total row in table order, so this is the
    // lowest such row.
    List rows = getEditableRows();
    return rows.isEmpty() ? null : (PercentRow)rows.get(rows.size() - 1);
  }

  /**
   * @return the group name, or the current account's name when no group is selected
   */
  public String contentKey() {
    // Key under which content stores conids, symbols, row keys and locks, so switching between a
    // group and an account reads a different set of rows.
    String acct = (currentGroup() == null ? (session().account().displayName()) : currentGroup().name());
    return (acct);
  }

  @Override
  public boolean isDefaultEditable() {
    return false;
  }

  private static AccountData accountData() {
    return session().accountData();
  }

  public RebalanceTable(rebalancesummary rebalanceHolder, Layout layout, TableSource visitor) {
    // LayoutType.DEFAULT is passed to DataTable along with the given layout and row source.
    super(layout, visitor, LayoutType.DEFAULT);

    this.rebalanceHolder = rebalanceHolder;
    // Captured once here; later account changes reach it only through setCurrentAccount.
    currentAccount = profile().account();

    setAutoRefresh(true);

    portfolioListener = wrapChangeListener(new PortfolioStateListener(this));

    dataListener = wrapDataListener(new BaseCurrencyListener(this));
    positionListener = new AccountSelectionListener(this);
    orderHandler = new OrderStatusHandler(this);
    rebalanceHandler = new OrderStatusHandler(this);

    // Each listener registered here has a matching removal in destroy, which must keep this set in
    // step.
    portfolio().addPortfolioListener(portfolioListener);

    accountData().addListener(dataListener);
    accountData().addListener(positionListener);
    session().settings().rebalanceSettings().addChangeListener(configListener);

    // The first refresh is posted to the Swing event thread, so it runs after the constructor has
    // returned and all listeners are in place.
    SwingUtilities.invokeLater(new RefreshTask(this));
  }

  public QuoteDetail getQuoteDetail(String symbol) {
    // Checked before the map, so EMPTY_DETAIL comes back even when no map has been stored yet.
    if (quotesUnavailable) {
      return (EMPTY_DETAIL);
    }
    if (quoteMap == null) {
      return (null);
    }
    return ((QuoteDetail)quoteMap.get(symbol));
  }

  /**
   * Resets the percent rows that belong to another account than the current one.
   */
  protected void resetStaleRows() {
    // Rows whose account is not the session's current account object are reset; rows of other
    // kinds are left alone.
    AccountSpec acct = session().account();
    for (int ix = 0; ix < getRowCount(); ix++) {
      OrderRow row = rowAt(ix);
      if (row instanceof PercentRow) {
        if (row.getAccount() != acct) {
          ((PercentRow)row).reset();
        }
      }
    }
  }

  private AccountDataListener wrapDataListener(AccountDataListener listener) {
    return (new WrappedDataListener(this, listener));
  }

  private ChangeListener wrapChangeListener(ChangeListener listener) {
    return (new WrappedChangeListener(this, listener));
  }

  /**
   * Only a single account reloads on a settings change; with a group selected the event is
   * ignored.
   */
  private void onConfigChanged() {
    if (currentGroup() == null)
      reloadAll();
  }

  /**
   * Nothing is loaded while the profile is disabled, not even the final sort.
   */
  private void reloadRows() {
    if (!profile().isEnabled()) {
      return;
    }

    // The stored conids are requested again only when the key differs from the last load; an
    // unchanged key skips straight to the FX symbols.
    if (!Logger.equal(lastAccount, contentKey())) {
      lastAccount = contentKey();
      for (Integer idx : content().conids(contentKey())) {
        updateRowMode(idx.intValue(), SecurityType.DEFAULT);
      }
    }

    // FX symbols are added only when the option is on and account data is connected, since
    // addSymbol needs the base currency.
    if (content().showFxPositions()) {
      if (accountData().isConnected()) {
        String[] aSymbols = content().symbols(contentKey());
        for (String symbol : aSymbols)
          addSymbol(symbol, false);
      }
    }

    // Sorting is posted for later so it runs after the rows requested above have had a chance to
    // arrive.
    Logger.invokeLater(new SortTask(this));
  }

  /**
   * Long entries of the account's model are added as FX symbols, short entries as conid rows
   * unless only FX rows are wanted; nothing happens when the account has models off or no model is
   * stored for it.
   */
  private void addModelRows(boolean isFxOnly) {
    if (!session().account().isModelEnabled()) {
      return;
    }
    Model aModel = (Model)session().faSettings().models().find(session().account().id());
    if (aModel != null) {
      List longs = new ArrayList();
      List shorts = new ArrayList();
      aModel.split(longs, shorts);

      if (content().showFxPositions() && accountData().isConnected()) {
        Iterator it = longs.iterator();
        while (it.hasNext()) {
          addSymbol(((ModelEntry)it.next()).symbol(), false);
        }
      }
      if (!isFxOnly) {
        Iterator it = shorts.iterator();
        while (it.hasNext()) {
          updateRowMode(((ModelEntry)it.next()).conid(), SecurityType.DEFAULT);
        }
      }
    }
  }

  /**
   * These option setters act only for a single account; with a group selected they return without
   * storing anything.
   */
  void setAutoRebalance(boolean isAuto) {
    if (currentGroup() != null) {
      return;
    }
    content().setAutoRebalance(isAuto, contentKey());
    reloadAll();
  }

  /**
   * Unlike the other setters, this one only refreshes row values instead of rebuilding the table.
   */
  public void setRebalanceEnabled(boolean isEnabled) {
    if (currentGroup() != null) {
      return;
    }
    content().setRebalanceEnabled(isEnabled);
    refreshRows();
  }

  public void onShowFXPositionsChanged() {
    if (currentGroup() != null) {
      return;
    }
    content().toggleFxPositions(contentKey());
    reloadAll();
  }

  /**
   * The batch queue and pending row set are emptied before the account's stored content is cleared
   * and the table rebuilt.
   */
  void clearForAccount(String account) {
    batchUpdater.clear();
    pendingRowSet.clear();
    content().clear(account);
    reloadAll();
  }

  /**
   * Percents are reset and then refilled by replaying the account data, when connected, before one
   * repaint of the whole table.
   */
  public void refreshRows() {
    visitRows(percentReset);
    if (accountData().isConnected()) {
      accountData().resendTo(dataListener);
    }
    fireTableDataChanged();
  }

  /**
   * Rebuild order: clear rows, ask for portfolio data, add the total row with its model weight,
   * the cash row and four empty rows, replay account data, reload stored rows, then refresh the
   * summary and the panel.
   */
  private void reloadAll() {
    resetTable();
    portfolio().requestUpdate(portfolioListener);

    // A start of -1 appends the row; while contract overrides are loaded, getRowIndex refuses rows
    // other than contract rows, so this row is then not added.
    getRowIndex(new TotalBaseRow(this, getModelPercent(TotalBaseRow.symbolKey())), -1);
    updateCashRow();

    addPlaceholderRows();

    if (accountData().isConnected()) {
      accountData().resendTo(dataListener);
    }

    reloadRows();

    refreshSummary();

    profile().panel().refresh();
  }

  /**
   * Pending percents are cleared even when no cash row is added.
   */
  private void updateCashRow() {
    clearPendingPercents();
    final double startCash = session().accountData().cashBalance();
    // Double.MAX_VALUE means the cash balance is not known yet, and a balance of exactly 0 adds no
    // row either.
    if (startCash == Double.MAX_VALUE)
      return;
    if (startCash != 0.0)
      getRowIndex((OrderRow)new CashRow(this), -1);
  }

  /**
   * Double.MAX_VALUE when the profile account is not a model account or no model is stored for its
   * id; otherwise the model's weight for the symbol.
   */
  private double getModelPercent(final String symbol) {
    final AccountSpec acct = profile().account();
    if (!acct.isModelAccount()) {
      return (Double.MAX_VALUE);
    }

    final Model model = (Model)session().faSettings().models().find(profile().account().id());
    return (model == null ? Double.MAX_VALUE : model.weight(symbol));
  }

  private void refreshSummary() {
    runLater(new SummaryRefresh(this));
  }

  /**
   * A given row replaces whatever the new RowQuery matches; null adds an empty row starting at
   * index 0.
   */
  public int addRow(OrderRow row) {
    int ix = 0;
    if (row != null) {
      ix = replaceRow(new RowQuery(), row);
    } else {
      ix = getRowIndex(new RowQuery(), ix);
    }
    active.set(false);
    submitQueue.setDelay(TIMEOUT_MS);
    submitQueue.restart();

    return ix;
  }

  private void addPlaceholderRows() {
    // Four empty rows are appended at the end of every rebuild for the user to type into.
    for (int ix = 0; ix < 4; ix++) {
      getRowIndex(new RowQuery(), -1);
    }
  }

  private void resetRowSizes() {
    visitRows(sizeReset);
    fireTableDataChanged();
  }

  private void resetPercents() {
    visitRows(percentReset);
    fireTableDataChanged();
  }

  private void clearPendingPercents() {
    visitRows(percentClear);
    fireTableDataChanged();
  }

  private TotalBaseRow findFirstGroupRow() {
    for (int ix = 0; ix < getRowCount(); ix++) {
      OrderRow row = rowAt(ix);
      if (row instanceof TotalBaseRow)
        return (TotalBaseRow)row;
    }

    return (null);
  }

  /**
   * TotalBaseRow instances are excluded even though they are percent rows.
   */
  List getEditableRows() {
    List editableRows = new ArrayList();

    for (int ix = 0; ix < getRowCount(); ix++) {
      OrderRow row = rowAt(ix);
      boolean isAgg = (row instanceof TotalBaseRow);
      if (row instanceof PercentRow && !isAgg)
        editableRows.add((PercentRow)row);
    }

    return (editableRows);
  }

  public void resetTable() {
    // Applies RowVisitors.CLEAR to every row rather than removing rows.
    visitRows(RowVisitors.CLEAR);
    fireTableDataChanged();
  }

  public void applyZeroPcts() {
    updateRows(zeroPctUpdater);
    fireTableDataChanged();
  }

  public void applyEqualWeights() {
    updateRows(equalWeightUpdater);
    fireTableDataChanged();
  }

  /**
   * Asks first when rows are locked; after the update the first total row takes whatever the other
   * rows leave of 100%, and with no total row fillRemainder does nothing.
   */
  public void applyTargetToGroup() {
    if (confirmNoCurrentPct()) {
      updateRows(targetRowUpdater);
      fillRemainder((RebalanceRow)findFirstGroupRow());
      fireTableDataChanged();
    }
  }

  public void applyLockedRows() {
    updateRows(lockedRowUpdater);
    fireTableDataChanged();
  }

  /**
   * Every RebalanceRow gets the model's weight for its symbol as its target and saves it; a
   * non-model account or a missing model changes nothing.
   */
  public void applyModelPercents() {
    final AccountSpec acct = profile().account();
    if (!acct.isModelAccount()) {
      return;
    }
    Model aModel = (Model)session().faSettings().models().find(profile().account().id());
    if (aModel != null) {
      for (int ix = 0; ix < getRowCount(); ix++) {
        OrderRow row0 = rowAt(ix);
        if (row0 instanceof RebalanceRow) {
          RebalanceRow row = (RebalanceRow)row0;
          double modelPct = aModel.weight(row.symbol());
          row.setTargetPercent(modelPct);
          row.onSaveRebalancePct();
        }
      }
      fireTableDataChanged();
    }
  }

  /**
   * Stores the current targets as the model of the profile account, creating the model when none
   * exists; other accounts are ignored.
   */
  public void saveModel() {
    if (profile().account().isModelAccount()) {
      List list = buildModelEntries();
      saveModelAllocations(profile().account(), list);
    }
  }

  /**
   * Runs only after the locked-row confirmation and only for a model account, setting each row's
   * rebalance percent to its current percent.
   */
  public void resetToCurrentPct() {
    if (confirmNoCurrentPct() && profile().account().isModelAccount()) {
      for (int ix = 0; ix < getRowCount(); ix++) {
        OrderRow row0 = rowAt(ix);
        if (row0 instanceof RebalanceRow) {
          RebalanceRow row = (RebalanceRow)row0;
          row.setRebalancePercent(row.currentPercent(), false);
        }
      }
      fireTableDataChanged();
    }
  }

  /**
   * True as soon as one row of a model account has a known current percent and is active;
   * non-model accounts always give false.
   */
  public boolean hasChangedRows() {
    if (profile().account().isModelAccount()) {
      for (int ix = 0; ix < getRowCount(); ix++) {
        OrderRow row = rowAt(ix);
        if (row instanceof RebalanceRow) {
          RebalanceRow rebalRow = (RebalanceRow)row;
          if (rebalRow.currentPercent() != Double.MAX_VALUE && rebalRow.isActive())
            return (true);
        }
      }
    }
    return (false);
  }

  /**
   * @return true when no row is locked; otherwise the user's answer to the confirmation.
   */
  public boolean confirmNoCurrentPct() {
    // Asks only when at least one row is locked; with none locked the reset goes ahead without a
    // prompt.
    if (!anyRowLocked())
      return (true);
    return (Prompts.RESET_WITH_LOCKED_ROWS.confirm());
  }

  public boolean confirmOverwriteTargets() {
    // A table where no row has a target is overwritten without asking.
    if (allCurrentUnset())
      return (true);
    return (Prompts.OVERWRITE_TARGETS.confirm());
  }

  public boolean confirmAllocationCheck(final AccountSpec acct) {
    if (acct.isModelAccount()) {
      if (!isAllocationValid())
        return (Prompts.INVALID_ALLOCATION.confirmWith(new String[] { acct.id() }));
    }
    return (true);
  }

  public int confirmRebalance(final AccountSpec acct) {
    // Integer.MAX_VALUE means no question was asked because no row is active or the allocation is
    // invalid, so callers can tell it apart from a dialog answer.
    if (hasActiveRow(acct) && isAllocationValid()) {
      return (Prompts.CONFIRM_REBALANCE.ask(new String[] { acct.id() }));
    }
    return (Integer.MAX_VALUE);
  }

  private boolean hasActiveRow(final AccountSpec acct) {
    if (!acct.isModelAccount())
      return (false);
    for (int ix = 0; ix < getRowCount(); ix++) {
      OrderRow r = rowAt(ix);
      if (r instanceof RebalanceRow) {
        RebalanceRow rebalRow = (RebalanceRow)r;
        if (rebalRow.isActive())
          return (true);
      }
    }
    return (false);
  }

  /**
   * A zero sum counts as valid because no targets are set; otherwise the sum must lie strictly
   * between 99 and 101, so 99.5 passes while 99.0 and 101.0 fail.
   */
  public boolean isAllocationValid() {
    double sumPct = sumTargetPercents();
    if (sumPct == 0.0)
      return (true);

    // tolerate rounding errors
    if (sumPct >= 101.0)
      return (false);
    return (sumPct > 99.0);
  }

  /**
   * Same bounds as isAllocationValid without the zero case, so a table with no targets gives false
   * here.
   */
  public boolean isAllocationBelowCap() {
    double sumPct = sumTargetPercents();
    if (sumPct >= 101.0)
      return (false);
    return (sumPct > 99.0);
  }

  public boolean hasTargetPercents() {
    return (sumTargetPercents() != 0.0);
  }

  /**
   * Returns false whenever position percents add up to 1.0 or less; above that it is true only
   * when no row has a target, e.g. positions at 60% with no targets gives true.
   */
  public boolean isCurrentEmpty() {
    if (!(sumCurrentPercents() > CURRENT_PCT_TOLERANCE))
      return (false);

    boolean lockedAllUnset = allCurrentUnset();

    return (lockedAllUnset);
  }

  /**
   * Only RebalanceRows are checked; a single target that is not Double.MAX_VALUE gives false.
   */
  public boolean allCurrentUnset() {
    for (int ix = 0; ix < getRowCount(); ix++) {
      OrderRow row = rowAt(ix);
      if (!(row instanceof RebalanceRow))
        continue;
      RebalanceRow rebalRow = (RebalanceRow)row;

      // target percent is set
      if (rebalRow.targetPercent() != Double.MAX_VALUE)
        return (false);
    }

    return (true);
  }

  private boolean anyRowLocked() {
    for (int ix = 0; ix < getRowCount(); ix++) {
      OrderRow row = rowAt(ix);
      if (!(row instanceof RebalanceRow))
        continue;
      RebalanceRow rebalRow = (RebalanceRow)row;

      if (rebalRow.isLocked())
        return (true);
    }
    return (false);
  }

  private double sumCurrentPercents() {
    double sumPct = 0.0;

    for (int ix = 0; ix < getRowCount(); ix++) {
      OrderRow row = rowAt(ix);

      if (row instanceof RebalanceRow) {
        sumPct += RowPercents.positionPercent((RebalanceRow)row);
      }
    }

    return (sumPct);
  }

  /**
   * Only contract rows and the total row contribute, each converted into row units by RowPercents
   * before summing.
   */
  private double sumTargetPercents() {
    double sumPct = 0.0;

    for (int ix = 0; ix < getRowCount(); ix++) {
      OrderRow row = rowAt(ix);

      if (row instanceof RebalanceRow) {
        RebalanceRow rebalRow = (RebalanceRow)row;
        boolean accumulating = false;

        if (rebalRow instanceof ContractRow) {
          accumulating = true;
        } else if (rebalRow instanceof TotalBaseRow) {
          accumulating = true;
        }

        if (accumulating) {
          sumPct += scaleToRow(RowPercents.targetPercent(rebalRow), rebalRow);
        }
      }
    }

    return (sumPct);
  }

  private void saveModelAllocations(final AccountSpec acct, List list) {
    // A missing model is created for the account id and added before the entries are stored, saved
    // and announced.
    Model aModel = (Model)session().faSettings().models().find(acct.id());
    if (aModel == null) {
      aModel = new Model();
      aModel.setAccountId(acct.id());
      session().faSettings().models().add(aModel);
    }

    aModel.setEntries(list);
    session().faSettings().saveModels();
    session().faSettings().fireModelsChanged();
  }

  private List buildModelEntries() {
    // Gives an empty entry list when positions exist but no target is set, so saving then clears
    // the model's entries.
    if (isCurrentEmpty())
      return (Collections.emptyList());

    List list = new ArrayList();
    for (int ix = 0; ix < getRowCount(); ix++) {
      OrderRow row = rowAt(ix);
      if (!(row instanceof RebalanceRow))
        continue;

      RebalanceRow rebalRow = (RebalanceRow)row;
      // Each entry carries the row's raw target, including Double.MAX_VALUE for a row without one.
      list.add(new ModelEntry(rebalRow.symbol(), rebalRow.targetPercent()));
    }
    return (list);
  }

  private void autoSaveModel(final AccountSpec acct) {
    // Saves only when the feature is on, the account is a model account, some row is active and
    // the targets sum to about 100; the save itself is posted for later.
    if (!session().features().autoSaveModels())
      return;
    if (!acct.isModelAccount())
      return;
    if (!hasActiveRow(acct))
      return;
    if (!isAllocationValid())
      return;

    List list = buildModelEntries();
    Logger.invokeLater(new SaveModelTask(this, acct, list));
  }

  /**
   * Gives the given row whatever is left of 100% after the other contract and total rows.
   */
  void fillRemainder(RebalanceRow target) {
    // A null row is ignored; the other contract and total rows are summed in row units, e.g. 30
    // and 45 leave 25 for the target.
    if (target == null) {
      return;
    }
    double sumPct = 0.0;
    for (int ix = 0; ix < getRowCount(); ix++) {
      OrderRow row = rowAt(ix);
      if (!(row instanceof RebalanceRow) || row == target)
        continue;
      RebalanceRow rebalRow = (RebalanceRow)row;
      if (rebalRow instanceof ContractRow || rebalRow instanceof TotalBaseRow) {
        sumPct += scaleToRow(RowPercents.targetPercent(rebalRow), rebalRow);
      }
    }
    // The remainder is converted back from row units before it is stored, and stored without the
    // flag passed by other callers.
    target.setRebalancePercent(unscaleFromRow(100.0 - sumPct, target), false);
    // Giving the total row a new value changes what the fill row should hold, so the dependent
    // rows are recalculated.
    if (target instanceof TotalBaseRow) {
      updateDependentPercents();
    }
  }

  /**
   * Redistribution runs first so the total and fill rows are derived from the redistributed
   * values.
   */
  void recalcPercents() {
    redistributeUnlocked();
    updateDependentPercents();
  }

  private static double scaleToRow(double value, RebalanceRow rebalanceRow) {
    return (RowPercents.toRowUnits(value, rebalanceRow));
  }

  private static double unscaleFromRow(double rowPct, RebalanceRow rebalanceRow) {
    return (RowPercents.fromRowUnits(rowPct, rebalanceRow));
  }

  /**
   * Spreads the percentage not taken by locked rows over the unlocked contract rows,
   * or hands the difference to the total row when there is one.
   */
  private void redistributeUnlocked() {
    // Locked rows only add to lockedPct; each unlocked contract or total row adds its position and
    // current percent to the base sums.
    double lockedPct = 0.0;
    double positionPct = 0.0;
    double currentPct = 0.0;
    List unlockedRows = new ArrayList();
    TotalBaseRow totalRow = null;
    for (int ix = 0; ix < getRowCount(); ix++) {
      OrderRow row = rowAt(ix);
      if (!(row instanceof RebalanceRow))
        continue;
      RebalanceRow rebalRow = (RebalanceRow)row;
      if (!(rebalRow instanceof ContractRow) && !(rebalRow instanceof TotalBaseRow))
        continue;

      if (rebalRow.isLocked()) {
        lockedPct += scaleToRow(RowPercents.targetPercent(rebalRow), rebalRow);
        continue;
      }

      if (rebalRow instanceof TotalBaseRow) {
        totalRow = (TotalBaseRow)rebalRow;
      } else {
        unlockedRows.add((ContractRow)rebalRow);
      }
      positionPct += scaleToRow(RowPercents.positionPercent(rebalRow), rebalRow);
      currentPct += scaleToRow(RowPercents.currentPercent(rebalRow), rebalRow);
    }

    double freePct = 100.0 - lockedPct;
    // Positions are the base when any unlocked row has one; otherwise current percents are used.
    boolean usePositions = positionPct > 0.0;
    double basePct = usePositions ? positionPct : currentPct;

    // With a total row the free share goes to it: e.g. total position 10, locked 20, base 60 gives
    // the total row 10 + 80 - 60 = 30.
    if (totalRow != null) {
      double totalPct = scaleToRow(usePositions ? RowPercents.positionPercent(totalRow)
          : RowPercents.currentPercent((RebalanceRow)totalRow), totalRow);
      totalRow.setRebalancePercent(unscaleFromRow(totalPct + freePct - basePct, totalRow), false);
      // With models on, unlocked contract rows are also reset to their own current or base
      // percent; rows whose value is Double.MAX_VALUE keep theirs.
      if (session().account().isModelEnabled()) {
        Iterator it = unlockedRows.iterator();
        while (it.hasNext()) {
          RebalanceRow rebalRow = (ContractRow)it.next();
          double pct = scaleToRow(usePositions ? rebalRow.currentPercent() : rebalRow.basePercent(), rebalRow);
          if (pct != Double.MAX_VALUE) {
            rebalRow.setRebalancePercent(unscaleFromRow(pct, rebalRow), false);
          }
        }
      }
      return;
    }

    // A zero base would make the ratio divide by zero, so nothing changes.
    if (basePct == 0.0)
      return;

    // Each unlocked contract row is scaled so their sum fills what the locked rows leave, e.g.
    // locked 20 and bases 40 and 20 give ratio 80/60, i.e. 53.3 and 26.7.
    double ratio = freePct / basePct;
    Iterator it = unlockedRows.iterator();
    while (it.hasNext()) {
      RebalanceRow rebalRow = (ContractRow)it.next();
      double pct = scaleToRow(usePositions ? rebalRow.currentPercent() : rebalRow.basePercent(), rebalRow);
      if (pct != Double.MAX_VALUE) {
        rebalRow.setRebalancePercent(unscaleFromRow(pct * ratio, rebalRow), false);
      }
    }
  }

  /**
   * Updates the total row and the other percent rows, then gives the fill row
   * the total minus the sum of the others.
   */
  private void updateDependentPercents() {
    // Model mode decides whether unlocked rows and an unset total row get their computed percents
    // written back.
    boolean hasModel = session().account().isModelEnabled();
    double sumPct = 0.0;
    double totalPct = Double.MAX_VALUE;
    FillRow fillRow = null;
    for (int ix = 0; ix < getRowCount(); ix++) {
      OrderRow row = rowAt(ix);
      if (!(row instanceof PercentRow))
        continue;
      PercentRow pctRow = (PercentRow)row;

      // The total row's target is used when set, otherwise its base percent; either way it is left
      // out of the sum.
      if (pctRow instanceof TotalBaseRow) {
        if (pctRow.targetPercent() != Double.MAX_VALUE) {
          totalPct = scaleToRow(pctRow.targetPercent(), pctRow);
        } else {
          totalPct = scaleToRow(pctRow.basePercent(), pctRow);
          if (hasModel) {
            pctRow.setRebalancePercent(unscaleFromRow(totalPct, pctRow), false);
          }
        }
        continue;
      }

      if (pctRow instanceof FillRow) {
        fillRow = (FillRow)pctRow;
        continue;
      }

      double pct;
      // Locked rows count with their target, others with their current percent, and the fill row
      // is set afterwards, e.g. total 60 with rows at 15 and 20 gives it 25.
      if (pctRow.isLocked()) {
        pct = scaleToRow(RowPercents.targetPercent(pctRow), pctRow);
      } else {
        pct = scaleToRow(RowPercents.currentPercent((RebalanceRow)pctRow), pctRow);
        if (hasModel) {
          pctRow.setRebalancePercent(unscaleFromRow(pct, pctRow), false);
        }
      }
      sumPct += pct;
    }

    if (fillRow == null)
      return;

    // Without a known total the fill row is given Double.MAX_VALUE, converted like any other
    // value.
    if (totalPct == Double.MAX_VALUE) {
      fillRow.setRebalancePercent(unscaleFromRow(Double.MAX_VALUE, fillRow), false);
      return;
    }
    fillRow.setRebalancePercent(unscaleFromRow(totalPct - sumPct, fillRow), false);
  }

  PercentRow findLastPercentRow() {
    // Scans from the bottom, so this is the lowest percent row, the total row included.
    for (int ix = getRowCount() - 1; ix >= 0; ix--) {
      OrderRow row = rowAt(ix);
      if (row instanceof PercentRow)
        return (PercentRow)row;
    }
    return (null);
  }

  @Override
  public void destroy() {
    // The batch queue is stopped first so no queued symbol is added while the listeners are being
    // removed.
    batchUpdater.stop();
    portfolio().removePortfolioListener(portfolioListener);
    accountData().removeListener(dataListener);
    accountData().removeListener(positionListener);
    session().settings().rebalanceSettings().removeChangeListener(configListener);
    super.destroy();
  }

  public void placeOrders(OrderPlacer[] placers) {
    // Rows come from the given placers and are sent with FinishFiltersTask as the dialog that
    // supplies each row's rebalance percent.
    RebalanceRow[] aRows = OrderPlacer.rows(placers);
    createOrders(aRows, new FinishFiltersTask());
  }

  public void placeAllOrders() {
    RebalanceRow[] aRows = (RebalanceRow[])collectRows(ROW_COLLECTOR, new RebalanceRow[0]);
    createOrders(aRows, new FinishFiltersTask());
  }

  /**
   * Order percents are recalculated and logged before the rows are collected, so the orders use
   * the fixed values.
   */
  public void recalcAndPlaceOrders() {
    recalcFixedPercents();
    logOrderPercents();

    RebalanceRow[] aRows = (RebalanceRow[])collectRows(ROW_COLLECTOR, new RebalanceRow[0]);
    createOrders(aRows, new ApplyFiltersTask());
  }

  private void logOrderPercents() {
    StringBuilder sb = new StringBuilder();
    for (int ix = 0; ix < getRowCount(); ix++) {
      final OrderRow row0 = rowAt(ix);
      if (row0 instanceof RebalanceRow) {
        RebalanceRow rebalanceRow = (RebalanceRow)row0;
        sb.append(rebalanceRow.orderPercent() + ", ");
      }
    }

    Logger.info("OrderPcts: " + sb.toString());
  }

  /**
   * Unset percentages count as 0. The total row gets what the contract rows leave,
   * the fill row what the contract and other percent rows leave.
   */
  private void recalcFixedPercents() {
    // Example: contract rows at 30 and 50 leave the total row 20; another percent row at 5 then
    // leaves the fill row 15.
    TotalBaseRow silentRow = null;
    double sumPct = 0d;
    FillRow denomRow = null;
    double denomPct = 0d;

    for (int ix = 0; ix < getRowCount(); ix++) {
      OrderRow row = rowAt(ix);
      if (!(row instanceof RebalanceRow))
        continue;
      RebalanceRow rebalanceRow = (RebalanceRow)row;

      // Each row refreshes its order percent before it is read, and an unknown value counts as 0
      // in the sums.
      rebalanceRow.updateOrderPercent();
      double percent = scaleToRow(rebalanceRow.orderPercent(), rebalanceRow);
      if (percent == Double.MAX_VALUE)
        percent = 0.0;

      // contract rows
      if (rebalanceRow instanceof ContractRow) {
        sumPct += percent;
        continue;
      }

      if (!(rebalanceRow instanceof PercentRow))
        continue;

      if (rebalanceRow instanceof TotalBaseRow) {
        silentRow = (TotalBaseRow)rebalanceRow;
        continue;
      }

      if (row instanceof FillRow) {
        denomRow = (FillRow)rebalanceRow;
        continue;
      }

      denomPct += percent;
    }

    // Both rows are set through setOrderPercent, so their targets and rebalance percents stay as
    // they were.
    if (silentRow != null) {
      silentRow.setOrderPercent(unscaleFromRow(100.0 - sumPct, silentRow));
    }

    if (denomRow != null) {
      denomRow.setOrderPercent(unscaleFromRow(100.0 - sumPct - denomPct, denomRow));
    }
  }

  private void createOrders(RebalanceRow[] rows, final SummaryDialog dlc) {
    // An empty array is only logged; no dialog is shown.
    if (rows.length == 0) {
      Logger.warn("create orders with empty row array");
      return;
    }

    // Group and allocation profiles stop here when the user cancels over missing net liquidation;
    // a single account is only logged.
    if (currentGroup() != null) {
      if (!checkGroupNlv()) {
        return;
      }
      Logger.logRows(rows);
    } else if (profile().isAllocation()) {
      if (!checkAllAccountsNlv()) {
        return;
      }
      Logger.logRows(rows);
    } else {
      Logger.logRows(rows);
    }

    try {
      boolean created = false;
      RebalanceRow failRow = null;
      boolean hasOpenOrders = false;
      // A PriceException from one row does not stop the loop; only the last failing row is
      // remembered for the error shown later.
      for (RebalanceRow row : rows) {
        OrderCreator[] aCreators = null;
        try {
          aCreators = buildOrderCreators(row, dlc);
        } catch (PriceException e) {
          failRow = row;
        }
        // null when the contract is empty or no order is needed
        if (aCreators != null) {
          // The contract is taken out of the cart before checking it, and a row whose contract is
          // still found there gets no creators.
          removeFromCart(row.orderContract());

          if (hasOpenOrder(row.orderContract())) {
            hasOpenOrders = true;
          } else {
            for (int i = 0; i < aCreators.length; i++) {
              row.addOrderCreator(aCreators[i]);
            }
            created = true;
          }
        }
      }

      // An open order raises its error even when other rows did get creators.
      if (hasOpenOrders) {
        throw (new PriceException(DateTimeTags.OPEN_ORDER_EXISTS, portfolioTable()));
      }

      // With no creator at all the error names the last failing row, or the first row when none
      // failed.
      if (!created) {
        if (failRow == null) {
          failRow = rows[0];
        }

        throw (new FractionalContractError(failRow, portfolioTable()));
      }
    } catch (PriceException e) {
      e.show(portfolioTable());
    }
  }

  public OrderCreator[] buildOrderCreators(RebalanceRow rebalanceRow, SummaryDialog dlc)
      throws PriceException {
    OrderCreator[] aCreator = null;
    // An empty contract returns null without creating anything.
    Contract2 contract = rebalanceRow.orderContract();

    if (!Contract2.isEmpty(contract)) {
      double dlvPerContract = rebalanceRow.dlvPerContract();
      OrderState tif = OrderState.DEFAULT_TIF;

      // The contract's security type decides whether the alternate time in force is used.
      if (contract.secType().usesAlternateTif()) {
        tif = OrderState.ALTERNATE_TIF;
      }

      // Group, all-accounts and group-allocation profiles allocate across sub-accounts; the first
      // has no profile name because its accounts come from the row's chameleon group.
      List creatorList;
      if (currentGroup() != null) {
        creatorList = buildAllocationOrders(rebalanceRow, contract, dlvPerContract, tif, null, dlc);
      } else if (profile().isAllAccounts()) {
        creatorList = buildAllocationOrders(rebalanceRow, contract, dlvPerContract, tif, "All", dlc);
      } else if (profile().isGroupAllocation()) {
        creatorList = buildAllocationOrders(rebalanceRow, contract, dlvPerContract, tif,
            profile().account().groupName(), dlc);
      } else { // single account
        creatorList = new ArrayList();

        // A single account compares the row's current percent against the net liquidation of the
        // session's account data.
        double currentPercent = RowPercents.currentPercent(rebalanceRow);
        double netLiquidityValue = accountData().netLiquidation();
        OrderCreator creator =
            buildOrderCreator(rebalanceRow, contract, tif, netLiquidityValue, currentPercent,
                dlvPerContract, dlc);

        if (creator != null) {
          Logger.debug("constructOrderCreator for acct: "
              + profile().account()
              + " conid: "
              + contract.conid()
              + " netLiquidityValue: "
              + netLiquidityValue
              + " currentPercent "
              + currentPercent
              + " rebalancePercent "
              + dlc.rebalancePercent(rebalanceRow) + " dlvPerContract " + dlvPerContract
              + " rebalance order size " + creator.size());
          creatorList.add(creator);
        }
      }

      // Returns null instead of an empty array, which createOrders treats as no order needed.
      if (creatorList.size() == 0)
        return null;

      aCreator = (OrderCreator[])creatorList.toArray(new OrderCreator[creatorList.size()]);
    }

    return aCreator;
  }

  private List buildAllocationOrders(RebalanceRow rebalanceRow, Contract2 contract,
      double dlvPerContract, OrderState tif, String profileName, SummaryDialog dlc)
          throws PriceException {

    List allocOrders = new ArrayList();
    List allocAccts;
    // The row's chameleon group, when present, supplies the accounts; otherwise the FA settings
    // list the accounts of the named profile.
    ChameleonGroup aRowProfile = rebalanceRow.chameleonGroup();
    if (aRowProfile == null) {
      allocAccts = Session.instance().faSettings().accountsOf(profileName);
    } else {
      allocAccts = aRowProfile.accounts();
    }
    // No accounts returns an empty list, and the caller then returns null for the row.
    if (allocAccts == null || allocAccts.isEmpty()) {
      if (rebalanceRow.chameleonGroup() != null) {
        Logger.debug("FA rebalance: no accounts in chameleon group " + rebalanceRow.chameleonGroup());
        return allocOrders;
      }
      Logger.debug("FA rebalance: no accounts in group " + profileName);
      return allocOrders;
    }
    AllocationParams allocParams;
    if (rebalanceRow.chameleonGroup() != null) {
      allocParams = new ChameleonParams();
    } else {
      allocParams = new AllocationParams();
    }
    // Chameleon orders carry the logged-in user as account; others carry the group name plus the
    // group's method when the group is found.
    if (rebalanceRow.chameleonGroup() != null) {
      allocParams.setAccount(session().login().user());
    } else {
      allocParams.setGroup(profileName);
      Group group = (Group)Session.instance().faSettings().groups().find(profileName);
      if (group != null) {
        allocParams.setMethod(group.method());
      }
    }

    boolean isOptionOrder = (contract.secType().equals(SecurityType.OPTION));
    boolean isFopOrder = SecurityType.FUTURE_OPTION == contract.secType();
    OrderCreator creatorBuy = null;
    OrderCreator creatorSell = null;
    ListOfAllocations allocBuy = new ListOfAllocations();
    ListOfAllocations allocSell = new ListOfAllocations();
    String allocProfileName = profileName;
    for (int i = 0; i < allocAccts.size(); i++) {
      String acct = (String)allocAccts.get(i);
      if (AccountData.isExcluded(acct)) {
        continue;
      }

      // A missing NLV entry gives Double.MAX_VALUE, which later makes buildOrderCreator return
      // null for that account.
      final DanceDance acctData = profile().nlvData().forAccount(acct);
      double netLiquidityValue =
          acctData == null ? Double.MAX_VALUE : acctData.netLiquidation();
      double currentPosition;
      if (isFopOrder) {
        currentPosition = profile().nlvData().fopPosition(rebalanceRow.symbol(), acct);
      } else {
        currentPosition = profile().nlvData().position(contract.conid(), contract.currency(), acct);
      }
      // An unknown position counts as flat, so the account's current percent becomes 0.
      currentPosition = (currentPosition == Double.MAX_VALUE ? 0.0 : currentPosition);
      boolean sharesOk = (netLiquidityValue != Double.MAX_VALUE
          && currentPosition != 0.0);
      // Futures options use position over NLV; others use position times price per contract times
      // multiplier, e.g. 10 x 50 x 1 / 100000 x 100 = 0.5%.
      double currentPercent = sharesOk
          ? ((isFopOrder) ? (currentPosition / netLiquidityValue * 100.0)
              : (currentPosition * dlvPerContract * contract.multiplier() / netLiquidityValue * 100.0))
              : 0.0;

      OrderCreator creator;
      creator =
          buildOrderCreator(rebalanceRow, contract, tif, netLiquidityValue, currentPercent,
              dlvPerContract, dlc);
      if (creator == null) {
        Logger.info("FA Rebalance can't create order for acct: " + acct
            + " conid: " + contract.conid()
            + " netLiquidityValue: " + netLiquidityValue + ", rebalancePercent: "
            + dlc.rebalancePercent(rebalanceRow) + ", dlvPerContract: " + dlvPerContract);
        continue;
      }

      Logger.debug("FA Rebalance create order for acct: "
          + acct + " conid: " + contract.conid() + " netLiquidityValue: " + netLiquidityValue
          + " currentPercent " + currentPercent + " rebalancePercent "
          + dlc.rebalancePercent(rebalanceRow) + " pos " + currentPosition
          + " dlvPerContract " + dlvPerContract + " rebalance order size " + creator.size());

      if (rebalanceRow.chameleonGroup() == null) {
        creator.setAllocationParams(allocParams);
      } else {
        ChameleonParams chameleonParams = (ChameleonParams)allocParams;
        creator.setChameleonParams(chameleonParams);
      }
      // Action '1' is treated as a buy; any other action goes the sell way.
      char action = creator.action();
      boolean isBuy = false;
      if (action == '1') {
        isBuy = true;
      }
      // The first buy or sell creator becomes the combined order and the sizes, or option amounts,
      // of later ones are added to it, e.g. accounts of 5 and 3 give a buy of 8.
      if (isBuy) {
        if (creatorBuy == null)
          creatorBuy = creator; // the first buy creator collects the others
        else if (isOptionOrder)
          creatorBuy.orderDetails().setBuyAmount(
              creatorBuy.orderDetails().buyAmount()
              + creator.orderDetails().buyAmount());
        else
          creatorBuy.setSize(creatorBuy.size() + creator.size());
      } else {
        if (creatorSell == null)
          creatorSell = creator; // the first sell creator collects the others
        else if (isOptionOrder)
          creatorSell.orderDetails().setSellAmount(
              creatorSell.orderDetails().sellAmount()
              + creator.orderDetails().sellAmount());
        else
          creatorSell.setSize(creatorSell.size() + creator.size());
      }

      // Each entry takes its account's own size; the first creator's entry is added before later
      // sizes are summed into it, so A keeps 5 and B 3.
      if (isBuy) {
        allocBuy.add(new Allocation(acct, (isOptionOrder) ? creator
            .orderDetails().buyAmount() : creator.size()));
      } else {
        allocSell.add(new Allocation(acct, (isOptionOrder) ? creator
            .orderDetails().sellAmount() : creator.size()));
      }
    }

    // Chameleon orders name their allocation profile after the chameleon group instead of the
    // profile name.
    if (rebalanceRow.chameleonGroup() != null) {
      allocProfileName = rebalanceRow.chameleonGroup().name();
    }
    if (creatorBuy != null) {
      AllocationProfile profile = new AllocationProfile(allocProfileName, allocBuy, 3);
      // The allocation profile is attached together with whether the row's target is 0 and the
      // contract's lot size.
      creatorBuy.setAllocationProfile(profile, rebalanceRow.targetPercent() == 0.0, contract.lotSize());

      // A combined order of size 0 after the profile is attached is dropped.
      if (creatorBuy.size() > 0) {
        allocOrders.add(creatorBuy);

        if (rebalanceRow.chameleonGroup() != null) {
          setupCreatorAccount(rebalanceRow, creatorBuy, allocProfileName);
        }

      }
    }

    if (creatorSell != null) {
      AllocationProfile profile = new AllocationProfile(allocProfileName, allocSell, 3);
      creatorSell.setAllocationProfile(profile, rebalanceRow.targetPercent() == 0.0, contract.lotSize());

      if (creatorSell.size() > 0) {
        allocOrders.add(creatorSell);
        if (rebalanceRow.chameleonGroup() != null) {
          setupCreatorAccount(rebalanceRow, creatorSell, allocProfileName);
        }
      }
    }

    // Allocation profiles are saved only for non-chameleon rows and only when some creator was
    // built.
    if (creatorBuy != null || creatorSell != null) {
      // store the new allocation profiles
      if (rebalanceRow.chameleonGroup() == null) {
        Session.instance().faSettings().saveProfiles();
      }
    }
    return allocOrders;
  }

  private void setupCreatorAccount(RebalanceRow rebalanceRow, OrderCreator creatorBuy,
      String allocProfileName) {
    // Used for buy and sell creators alike: user, chameleon group and account come from the login,
    // the model code from the row's chameleon group.
    creatorBuy.setUser(session().login().user());
    creatorBuy.chameleonParams().setGroupName(allocProfileName);
    creatorBuy.chameleonParams().setAccount(session().login().user());
    creatorBuy.orderDetails().setModelCode(rebalanceRow.chameleonGroup().modelCode());
  }

  private OrderCreator buildOrderCreator(RebalanceRow rebalanceRow,
      Contract2 contract, OrderState tif, double netLiquidityValue, double currentPercent,
      double dlvPerContract, SummaryDialog dlc) throws PriceException {
    // auto size order
    OrderCreator creator = null;

    // The dialog decides which percent the row is rebalanced to.
    double rebalancePercent = dlc.rebalancePercent(rebalanceRow);
    // Any unknown input gives null without an error, and the row is then skipped.
    if (netLiquidityValue == Double.MAX_VALUE ||
        rebalancePercent == Double.MAX_VALUE ||
        dlvPerContract == Double.MAX_VALUE) {
      return (creator);
    }

    // Example: rebalance 10%, current 4%, NLV 100000, divisor 1, 50 per contract gives 0.06 x
    // 100000 / 50 = 120 contracts to buy.
    double targetWeight = (rebalancePercent - currentPercent) / 100.0;
    double dollarTargetPercent = (netLiquidityValue / rebalanceRow.nlvDivisor());
    double contractsToTransact = targetWeight * dollarTargetPercent / dlvPerContract;
    // The size is the rounded absolute count; the sign of the unrounded count picks buy ('1') or
    // sell ('2').
    int orderSize = (int)Math.round(Math.abs(contractsToTransact));
    double absCTT = Math.abs(contractsToTransact);

    if (orderSize != 0) {
      creator = new OrderCreator(OrderSource.REBALANCE);
      creator.setPriceType(PriceType.PREFERRED);

      // Options also get a rounded amount: sells from the contract count, buys from the money
      // value of the gap.
      if (contract.secType() == SecurityType.OPTION) {
        if (contractsToTransact < 0) {
          creator.orderDetails().setSellAmount(
              contract.sellRounding().round(
              absCTT));

          creator.setAction('2');
        } else {
          creator.orderDetails().setBuyAmount(
              contract.buyRounding().round(
              Math.abs(targetWeight * dollarTargetPercent)));

          creator.setAction('1');
        }
        creator.setSize(orderSize);
        creator.setAction(contractsToTransact > 0 ? '1' : '2');
      } else {
        creator.setSize(orderSize);
        creator.setAction(contractsToTransact > 0 ? '1' : '2');
      }

      creator.setTif(tif);
      // Account allocation is applied only outside allocation profiles, with the profile account
      // as the order's account.
      if (profile().options().useAccountAllocation() && !profile().isAllocation()) {
        creator.setAccount(profile().account());

        final AllocationParams allocParams = new AllocationParams();
        allocParams.setAccount(profile().account());
        creator.setAllocationParams(allocParams);
      }

      // With chameleon enabled the profile account and model code are set on the creator as well.
      if (session().isChameleonEnabled()) {
        creator.setChameleonParams(new ChameleonParams());
        creator.chameleonParams().setAccount(profile().account());
        creator.setAccount(profile().account());
        creator.orderDetails().setModelCode(
            profile().modelCode());
      }
    }

    // A size that rounds to 0, e.g. 0.4 contracts, is an error unless the profile allocates or the
    // rebalance and current percents are about equal.
    boolean canFSWBuy = orderSize != 0
        || profile().isAllocation()
        || Approx.equal(rebalancePercent, currentPercent);

    if (!canFSWBuy) {
      throw (new FractionalContractError(rebalanceRow, portfolioTable()));
    }

    return (creator);
  }

  private boolean checkGroupNlv() {
    boolean hasNlv = false;
    // Excluded accounts are skipped; the rest are split into those with NLV and those without.
    String groupName = currentGroup().groupName();
    List missingAccts = new ArrayList();
    for (final String acct : (List<String>)currentGroup().accounts()) {
      if (AccountData.isExcluded(acct))
        continue;

      final DanceDance dm = profile().nlvData().forAccount(acct);
      if (dm != null && dm.hasNlv()) {
        hasNlv = true;
      } else {
        missingAccts.add(acct);
      }
    }
    return (confirmMissingNlv(hasNlv, groupName, missingAccts));
  }

  private boolean checkAllAccountsNlv() {
    boolean hasNlv = false;
    // The all-accounts profile looks up the accounts of "All", otherwise those of the account's
    // group.
    final String acct = (profile().isAllAccounts() ? "All" : profile().account().groupName());
    List missingAccts = new ArrayList();
    for (final String subAcct : (Iterable<String>)Session.instance().faSettings().accountsOf(acct)) {
      if (AccountData.isExcluded(subAcct))
        continue;

      final DanceDance dm = profile().nlvData().forAccount(subAcct);
      if (dm != null && dm.hasNlv()) {
        hasNlv = true;
      } else {
        missingAccts.add(subAcct);
      }
    }
    return (confirmMissingNlv(hasNlv, acct, missingAccts));
  }

  /**
   * Asks whether to go on when some sub-accounts lack NLV; refuses when all of them do.
   */
  private boolean confirmMissingNlv(boolean hasNlv, String acct, List missingAccts) {
    // No missing accounts gives true without any dialog.
    boolean returnVal = true;

    if (!missingAccts.isEmpty()) {
      String results;
      final int maxToShow = 10;
      // At most 10 names are listed and the rest are counted, e.g. 13 missing shows 10 names and 3
      // more.
      if (missingAccts.size() > maxToShow) {
        results =
            Logger.join(missingAccts.subList(0, maxToShow),
                ", ")
                + " "
                +
                Language.format("and_more",
                    new String[] { Integer.toString(missingAccts.size() - maxToShow) });
      } else {
        results =
            Logger.join(missingAccts, ", ");
      }

      // When some sub-accounts have NLV the user chooses; only a reply equal to the Continue text,
      // ignoring case, goes on.
      if (hasNlv) {
        String question = Language.format("Missing_sub_account_NLV_question",
            new String[] { results });
        String strContinue = Language.get("Continue");
        Object reply = ColumnSlideTransition.show(rebalanceHolder, question, 0, new String[] {strContinue,
            Language.get("Cancel") }, 1).result();
        if (reply instanceof String
            && strContinue.equalsIgnoreCase((String)reply)) {
          returnVal = true;
          Logger.info("Confirmed continue with missing sub-account NLV in " + acct
              + ": " + results);
        } else {
          returnVal = false;
          Logger.info("Cancel rebalance due to missing sub-account NLV in " + acct
              + ": " + results);
        }
      } else {
        // When none of them has NLV the rebalance is refused after a warning.
        String warning = Language.get("Missing_sub_account_NLV_warning");
        Logger.showWarning(rebalanceHolder, warning);
        Logger.info("Cancel rebalance due to missing all sub-account NLV in " + acct
            + ": " + results);
        returnVal = false;
      }
    }
    return returnVal;
  }

  private boolean hasOpenOrder(final Contract2 contract) {
    // True when the profile's cart still contains an entry matching the contract.
    return (CartQuery.contains(profile().cart().contents(), new ContractMatcher(contract)));
  }

  private void removeFromCart(final Contract2 contract) {
    // Submits a removal request for the contract to the profile's cart.
    profile().cart().submit(new RemoveContractRequest(contract));
  }

  public void onRowAction(OrderRow row) {
    if (row == null) {
      return;
    }

    // Contract rows whose kind is restricted stay and show a message; others are removed along
    // with their open request and stored conid.
    if (row instanceof ContractRow) {
      final Contract2 contract = ((ContractRow)row).contract();
      if (contract.definition().kind().isRestricted()) {
        session().showMessage(DateTimeTags.CANNOT_REMOVE_POSITION.text());
      } else {
        refreshRowIndex(contract.conid());
      }
    } else if (row instanceof PercentRow) {
      // Percent rows are removed from content and table only when content holds their key.
      if (content().containsRow(contentKey(), row.key())) {
        content().removeRow(contentKey(), row.key());
        removeMatchingRows(new RowKeyMatcher(row.key()));
      }
    }
  }

  public void updateRowMode(int index, SecurityType action) {
    updateRow(index, action, null, 0.0);
  }

  private void updateRow(int index, SecurityType action, Contract2 contract,
      double percent) {
    // An existing row only takes the new percent; with no row the conid is stored and the contract
    // is requested.
    OrderRow row = getRowByIndex(new ConidMatcher(index));
    if (row == null) {
      loadRowState(index);

      // Without a contract the request goes by conid through orderHandler; a known contract goes
      // through rebalanceHandler carrying the percent, except for futures options.
      if (contract == null) {
        applyRowAction(index, action);
      } else if (action != SecurityType.FUTURE_OPTION) {
        rebalanceHandler.setPercent(percent);
        rebalanceHandler.request(contract);
      }
      // Futures options and group views send no open request for the conid.
      if (action == SecurityType.FUTURE_OPTION) {
        return;
      }

      if (currentGroup() != null) {
        return;
      }

      setRowFlag(index);
      return;
    }

    // The true flag is passed only here, when the percent of an existing contract row is replaced.
    if (contract != null && row instanceof ContractRow) {
      ((ContractRow)row).setRebalancePercent(percent, true);
    }
  }

  public void updateRowByContract(final SecurityDefinition def, double targetPercent) {
    // Resolves the definition through the securities cache and uses a null action, so updateRow
    // treats it as not a futures option.
    Contract2 contract = session().securities().cache().resolve(def, null, null);
    updateRow(def.conid(), null, contract, targetPercent);
  }

  private void refreshRowIndex(int index) {
    // Order: close the conid's request, drop its row, then remove the conid from the stored
    // content.
    clearRowFlag(index);
    deleteRowAt(index);
    saveRowState(index);
  }

  private void applyRowAction(int index, SecurityType rowAction) {
    session().contracts().request(index, rowAction,
        orderHandler);
  }

  public void addSymbol(final String symbol, boolean isAutoMgt) {
    if (isAutoMgt) {
      setRebalanceEnabled(true);
    }
    // The base currency symbol is queued in the batch updater; any other symbol is looked up as a
    // currency pair against the base currency.
    boolean isBaseCurrency = Logger.equal(symbol, accountData().baseCurrency());
    if (isBaseCurrency) {
      batchUpdater.add(new AddSymbolTask(this, symbol));
    } else {
      placeOrderForSymbol(symbol, selectionHandler);
    }
  }

  private void setRowFlag(int index) {
    // Sends an open request for the conid; clearRowFlag sends the matching close.
    session().send(ContractRequests.open(index));
  }

  private void clearRowFlag(int index) {
    session().send(ContractRequests.close(index));
  }

  private void saveRowState(final int index) {
    // Removes the conid from content under contentKey; loadRowState adds it.
    content().removeConid(contentKey(), index);
  }

  private void loadRowState(final int index) {
    content().addConid(contentKey(), index);
  }

  private boolean hasRowState(final int index) {
    return (content().containsConid(contentKey(), index));
  }

  private boolean isConidLocked(Contract2 contract) {
    return (profile().isEnabled() && content().isLocked(contract, contentKey()));
  }

  private boolean hasRowAt(final int index) {
    return (getRowByIndex(new ConidMatcher(index)) != null);
  }

  private void deleteRowAt(final int index) {
    removeRow(new ConidMatcher(index));
  }

  public void reloadAccount() {
    // Pending symbols are cleared even when the account has not changed.
    pendingSymbols.clear();
    // An unchanged key keeps the rows; otherwise sizes and percents are reset before reloadRows
    // stores the new key.
    if (Logger.equal(lastAccount, contentKey()))
      return;
    resetRowSizes();
    resetPercents();
    clearPendingPercents();
    reloadRows();
  }

  public void updateRowAction(int index, SecurityType action) {
    loadRowState(index);
    applyRowAction(index, action);
  }

  @Override
  public void setSortState(SortState sortState) {
    this.sortState = sortState;
  }

  @Override
  public SortState getSortState() {
    return (sortState);
  }

  @Override
  protected RowRenderer createRowRenderer() {
    return (new RebalanceRowRenderer(this, this));
  }

  @Override
  public ColumnSort getColumnSortModel(int column) {
    // Columns that do not implement ColumnSort answer ColumnSort.NONE.
    Column iColumn = columnAt(column, -1);
    if (!(iColumn instanceof ColumnSort)) {
      return ColumnSort.NONE;
    }

    return ((ColumnSort)iColumn);
  }

  @Override
  public boolean isColumnSortable(int column) {
    // Disabled columns are never sortable; enabled ones also need SortRules to accept them for the
    // current sort keys and state.
    boolean isSortable = isColumnEnabled(column);

    if (isSortable) {
      isSortable = SortRules.isSortable(column, sortModel().sortKeys(),
          getSortState());
    }

    return isSortable;
  }

  private static void placeOrderForSymbol(final String symbol, ContractCallback handler) {
    // The lookup uses the base currency's code, and the handler receives both symbol and currency.
    String currency = accountData().baseCurrencySpec().code();
    placeIdealProOrderWrapper(symbol, currency, new ContractLookupHandler(
        handler, currency, symbol));
  }

  private static void placeIdealProOrderWrapper(String symbol, String currency,
      ContractCallback handler) {
    // Lookup goes to the IDEALPRO exchange on the session's dispatcher; the final argument is
    // false.
    session().contracts().lookup(symbol, currency, "IDEALPRO",
        session().dispatcher(), handler, false);
  }

  public void reloadCurrentAccount() {
    final RebalanceTable table = this;
    // Fixed quantities apply only to model accounts whose rebalance options ask for them.
    final boolean usesFixedContractQty = (profile().account().isModelAccount() &&
        profile().rebalanceOptions() != null && profile().rebalanceOptions().isFixedQuantity());
    if (usesFixedContractQty) {
      conidOverrides = null;
      // The method returns right after starting the loader, without calling reloadAll itself;
      // OverrideLoadHandler gets the table for what follows.
      OverrideLoader updater = new OverrideLoader(profile().account(), new OverrideLoadHandler(table));
      updater.start();
      return;
    }

    // The overrides are dropped before a plain reload, so getRowIndex stops filtering rows.
    conidOverrides = null;
    reloadAll();
  }

  private boolean hasConidOverrides() {
    // Overrides count only while fixed quantity is on and the account is a model account, even if
    // a map is still stored.
    return (conidOverrides != null && profile().rebalanceOptions().isFixedQuantity()
        && profile().account().isModelAccount());
  }

  /**
   * While contract overrides are loaded only contract rows that have an override are added.
   */
  @Override
  public int getRowIndex(OrderRow row, int start) {
    // Example: with overrides for conids 1 and 2, a contract row for 3 and any cash, total or
    // empty row get -1 and are not added.
    if (hasConidOverrides()) {
      if (row instanceof ContractRow) {
        ContractOverride conidOverride = (ContractOverride)conidOverrides.get(row.contract().conid());
        if (conidOverride != null) {
          ((ContractRow)row).setTargetPercent(conidOverride.targetPercent());
          return (super.getRowIndex(row, start));
        }
      }
      // -1 means the row was not added.
      return (-1);
    }

    return (super.getRowIndex(row, start));
  }

  public void forceReload() {
    // A pending throttled refresh is cancelled so it cannot run again right after this reload.
    refreshThrottle.cancel();
    reloadCurrentAccount();
  }

  /** The same as resetStaleRows: the percent rows of another account are reset. */
  public void refreshStaleRows() {
    resetStaleRows();
  }

  /**
   * The static methods from here on expose private fields and methods of a given table to other
   * code in this package.
   */
  static Comparator getRowComparator(RebalanceTable table) {
    return table.rowComparator;
  }

  static rebalancesummary getOwner(RebalanceTable table) {
    return table.rebalanceHolder;
  }

  static void saveModelAllocationsOf(RebalanceTable table, AccountSpec acct, List list) {
    table.saveModelAllocations(acct, list);
  }

  static double modelPercentFor(RebalanceTable table, String symbol) {
    return table.getModelPercent(symbol);
  }

  static void runOnConfigChanged(RebalanceTable table) {
    table.onConfigChanged();
  }

  static void reloadAllOf(RebalanceTable table) {
    table.reloadAll();
  }

  static Map getQuoteMap(RebalanceTable table) {
    return table.quoteMap;
  }

  static void setQuoteMap(RebalanceTable table, Map map) {
    table.quoteMap = map;
  }

  /**
   * Stores the map like setQuoteMap; neither fires a table change, which fireValuesChanged does
   * separately.
   */
  static void updateValues(RebalanceTable table, Map map) {
    table.quoteMap = map;
  }

  static void fireValuesChanged(RebalanceTable table) {
    table.fireTableDataChanged();
  }

  static void setQuotesUnavailable(RebalanceTable table, boolean unavailable) {
    table.quotesUnavailable = unavailable;
  }

  static AccountSpec getAccountSpec(RebalanceTable table) {
    return table.currentAccount;
  }

  static void setCurrentAccount(RebalanceTable table, AccountSpec account) {
    table.currentAccount = account;
  }

  static void runUpdateCashRow(RebalanceTable table) {
    table.updateCashRow();
  }

  static void runResetRowSizes(RebalanceTable table) {
    table.resetRowSizes();
  }

  static void runResetPercents(RebalanceTable table) {
    table.resetPercents();
  }

  static void runReloadRows(RebalanceTable table) {
    table.reloadRows();
  }

  static TotalBaseRow findFirstGroupRowOf(RebalanceTable table) {
    return table.findFirstGroupRow();
  }

  static boolean hasRowFor(RebalanceTable table, int conid) {
    return table.hasRowAt(conid);
  }

  static boolean hasRowStateFor(RebalanceTable table, int conid) {
    return table.hasRowState(conid);
  }

  static void setRowFlagOf(RebalanceTable table, int conid) {
    table.setRowFlag(conid);
  }

  static void deleteRowOf(RebalanceTable table, int conid) {
    table.deleteRowAt(conid);
  }

  static Throttle getRefreshThrottle(RebalanceTable table) {
    return table.refreshThrottle;
  }

  static ModelHandle getModelProvider(RebalanceTable table) {
    return table.modelProvider;
  }

  static AtomicBoolean getActiveFlag(RebalanceTable table) {
    return table.active;
  }

  static SortState peekSortState(RebalanceTable table) {
    return table.sortState;
  }

  static AccountDataListener getDataListener(RebalanceTable table) {
    return table.dataListener;
  }

  static void addModelRowsOf(RebalanceTable table, boolean isFxOnly) {
    table.addModelRows(isFxOnly);
  }

  static RebalanceContent getRebalanceContentOf(RebalanceTable table) {
    return table.content();
  }

  static BatchQueue getBatchUpdater(RebalanceTable table) {
    return table.batchUpdater;
  }

  /** Where the account's values come from: the session's account data. */
  static AccountData getSettingsSource() {
    return accountData();
  }

  static void setConidOverrides(RebalanceTable table, Map overrides) {
    table.conidOverrides = overrides;
  }

  /** Redraws the rows from first to last. */
  public void refreshRows(int first, int last) {
    // The range is clamped to the last row, e.g. 3 to 99 on 10 rows repaints 3 to 9; a negative
    // first or an empty range repaints everything.
    int end = Math.min(last, getRowCount() - 1);
    if (first < 0 || end < first) {
      fireTableDataChanged();
      return;
    }
    fireTableRowsUpdated(first, end);
  }

  /** The rows are kept in their sort order by the table itself. */
  public RebalanceTable getSortedRows() {
    return this;
  }

  /** Puts the rows in order: by rank, then by the sorted column. */
  public void sort() {
    sortRows(rowComparator);
  }

  /** Adds an empty row below the selected one (at the end with none) and returns its index. */
  public int addLine(OrderRow selected) {
    // A selected row that is not in the list gives index -1 + 1 = 0, so the empty row goes to the
    // top.
    int at = selected == null ? -1 : getRows().indexOf(selected) + 1;
    return getRowIndex(new RowQuery(), at);
  }

  /** Takes the row out: a row of a position through its row action, an empty row at once. */
  public void deleteLine(OrderRow row) {
    if (row == null) {
      return;
    }
    // Rows for positions are removed through onRowAction, which also updates stored content; empty
    // rows are just dropped.
    if (row instanceof RebalanceRow && !(row instanceof EmptyRebalanceRow)) {
      onRowAction(row);
      return;
    }
    removeRow(new SameRow(row));
  }

  private static class SameRow implements trader.common.data.table.RowFilter {
    /**
     * Matches only the very same row object, not an equal one.
     */
    private final OrderRow row;

    SameRow(OrderRow row) {
      this.row = row;
    }

    public boolean accept(OrderRow other) {
      return other == row;
    }
  }

  /**
   * Set by applyUnbalancedFilter and read in isRowShown.
   */
  private boolean unbalancedOnly;
  private String textFilter;
  /**
   * Security types by order id; getSecurityType answers NONE for ids never set.
   */
  private final Map orderTypes = new java.util.HashMap();

  /** How far (in percent points) a row may be from its target and still count as balanced. */
  private static final double BALANCE_TOLERANCE = 1.0;

  /** Shows only the rows away from their targets while the window's box asks for it. */
  public void applyUnbalancedFilter() {
    // Off whenever the profile has no window.
    unbalancedOnly = profile().getWindow() != null && profile().getWindow().getSelectedAccountNameIsSet();
    fireTableDataChanged();
  }

  /** The unbalanced-only box changed. */
  public void cleanup() {
    applyUnbalancedFilter();
  }

  /** Shows only the rows whose symbol starts with the text; empty text shows all. */
  public void filter(String text, boolean ignoreCase) {
    // Null or blank text clears the filter; otherwise the trimmed text is stored.
    textFilter = text == null || text.trim().length() == 0 ? null : (ignoreCase ? text.trim().toUpperCase() : text.trim());
    fireTableDataChanged();
  }

  /** The total row is shown in the totals table above the rows, not among them. */
  @Override
  public boolean isRowShown(int index) {
    OrderRow row = rowAt(index);
    // The total row is never shown, whatever filters are set.
    if (row instanceof TotalBaseRow) {
      return false;
    }
    // With a text filter, a RebalanceRow shows only if its symbol starts with the text, compared
    // in upper case; a null symbol hides it.
    if (textFilter != null && row instanceof RebalanceRow) {
      String symbol = ((RebalanceRow)row).symbol();
      if (symbol == null || !symbol.toUpperCase().startsWith(textFilter.toUpperCase())) {
        return false;
      }
    }
    // Only contract rows are filtered, e.g. target 10 and position 8.5 differ by 1.5 and show,
    // while 10 and 9.2 hide.
    if (unbalancedOnly && row instanceof ContractRow) {
      RebalanceRow rebalanceRow = (RebalanceRow)row;
      double target = RowPercents.targetPercent(rebalanceRow);
      double current = RowPercents.positionPercent(rebalanceRow);
      return Math.abs(target - current) > BALANCE_TOLERANCE;
    }
    return true;
  }

  public boolean containsContract(jclient.ErrorCodes contract) {
    // findRow answers -1 when no row matches.
    return findRow(new trader.common.data.table.ContractMatcher(contract)) != -1;
  }

  public OrderRow getDataRow(int index) {
    return rowAt(index);
  }

  /** Rebalancing is turned on for every group row that is off. */
  public void expandRows() {
    if (!content().isRebalanceEnabled()) {
      setRebalanceEnabled(true);
    }
  }

  /**
   * What a refresh of the account does: -1 nothing (no account), 0 the account shown is a model
   * account (its targets are saved first), 1 the account shown, 2 another account.
   */
  public int getAccountState(AccountSpec account) {
    // -1 when either account is missing, 2 for another account id; the same id gives 0 for a model
    // account and 1 otherwise.
    if (account == null || currentAccount == null) {
      return -1;
    }
    if (!Logger.equal(account.id(), currentAccount.id())) {
      return 2;
    }
    return account.isModelAccount() ? 0 : 1;
  }

  public boolean isAccountSelected(AccountSpec account) {
    return account != null && currentAccount != null && Logger.equal(account.id(), currentAccount.id());
  }

  /** Targets can be shared out once rebalancing is on and a contract row is shown. */
  public boolean isReadyToRebalance() {
    // Rebalancing must be on, and at least one contract row must exist, hidden rows included.
    if (!content().isRebalanceEnabled()) {
      return false;
    }
    for (int ix = 0; ix < getRowCount(); ix++) {
      if (rowAt(ix) instanceof ContractRow) {
        return true;
      }
    }
    return false;
  }

  /** The table shows the account the model belongs to. */
  public boolean matchesModel(Model model) {
    // Compares the model's name with the account id, not the model's account id.
    return model != null && currentAccount != null && Logger.equal(model.getName(), currentAccount.id());
  }

  /** The orders went out: the rows' order percents and sizes start again from their targets. */
  public void onOrdersTransmitted() {
    // Pending percents are cleared before sizes are reset, then the whole table repaints.
    visitRows(percentClear);
    visitRows(sizeReset);
    fireTableDataChanged();
  }

  /** Selects the rows the targets stand for. */
  public void select(pelbetec.HotkeyTarget[] targets) {
    List selected = new ArrayList();
    // Targets that are not order rows are left out of the selection.
    for (int i = 0; i < targets.length; i++) {
      if (targets[i] instanceof OrderRow) {
        selected.add(targets[i]);
      }
    }
    portfolioTable().setSelectedDataRows((OrderRow[])selected.toArray(new OrderRow[selected.size()]));
  }

  /** The type of the contract of an order of the group; NONE when the order is gone. */
  public void setSecurityType(Integer orderId, SecurityType type) {
    orderTypes.put(orderId, type);
  }

  public SecurityType getSecurityType(Integer orderId) {
    SecurityType type = (SecurityType)orderTypes.get(orderId);
    return type == null ? SecurityType.NONE : type;
  }

  /** The rows are sorted by the table itself. */
  public RebalanceTable getSortModel() {
    return this;
  }

  /** The model of the account is asked for again. */
  static void refreshAccountModel(RebalanceTable table, AccountSpec account) {
    // Runs the model handle for the given account.
    table.modelProvider.execute(account);
  }

  /**
   * A position of the portfolio changed: its row is drawn again, or, for a contract the table
   * has no row of, its details are asked for and a row comes with them.
   */
  static void updatePosition(RebalanceTable table, int conid, jclient.ErrorCodes contract) {
    // Lookup order: by conid, then by the symbol as row key, each just repainting the row found.
    int index = table.findRow(new ConidMatcher(conid));
    if (index != -1) {
      table.fireTableRowsUpdated(index, index);
      return;
    }
    // The same key search runs twice, once to test and once to get the index.
    if (contract != null && contract.getSymbol() != null && table.findRow(new RowKeyMatcher(contract.getSymbol())) != -1) {
      int byKey = table.findRow(new RowKeyMatcher(contract.getSymbol()));
      table.fireTableRowsUpdated(byKey, byKey);
      return;
    }
    // A symbol with no row gets a new position row carrying the model weight for that symbol.
    if (contract != null && contract.getSymbol() != null) {
      table.addRow(new ContractPositionRow(table, contract, table.getModelPercent(contract.getSymbol())));
      table.fireTableDataChanged();
      return;
    }
    // With no usable symbol the conid is stored and its contract requested instead.
    table.updateRowAction(conid, SecurityType.DEFAULT);
  }
}

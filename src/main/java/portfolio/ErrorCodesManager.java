package portfolio;

import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

import investment.analysis.Position2;

import jclient.AccountInfo;
import jclient.AccountRow;
import jclient.ClientApplication;
import jclient.GridCellPanel;
import jclient.OrderRow;
import jclient.Position;
import jclient.PositionRequestManager;

import jcolumn.sort.SortModel;

import jfix.PositionSnapshot;

import ji18n.Language;

import jtable.basic.BasicRowModel;
import jtable.layout.LayoutMode;
import jtable.row.RowTreeModel;

import trader.cm.AccountManager;

import veldaren.table.TreeTableUI;

/**
 * A portfolio: a tree table of account rows, built by the subclass, and the positions of the root
 * account under its Core row while the portfolio is subscribed and shows positions.
 */
public abstract class ErrorCodesManager extends PortfolioModel {

  /** Read by the dialogs and the panel; never set. */
  public static boolean dc;

  protected final String coreLabel = Language.get("Core");

  private final PortfolioContainer owner;
  private final RowTreeModel rowModel;
  private final PortfolioTable table;
  private final PortfolioGrid grid;
  private final LayoutMode layoutMode;
  private final List sortKeys = new ArrayList();
  private final SortModel sortModel = () -> sortKeys;
  private final Timer positionRefresher = new Timer(1000, e -> refreshPositions());
  private final PortfolioColumn marketValueColumn = new PortfolioColumn(PortfolioColumn.MARKET_VALUE, "Market_Value");
  private String tableName;
  private boolean subscribed;

  protected ErrorCodesManager(PortfolioContainer owner, List columns, LayoutMode mode) {
    this.owner = owner;
    this.layoutMode = mode;
    rowModel = new RowTreeModel(columns);
    table = new PortfolioTable(rowModel);
    table.setUI(new TreeTableUI());
    grid = new PortfolioGrid(table);
  }

  public static PortfolioColumns createPositionColumns() {
    PortfolioColumns columns = new PortfolioColumns(jcolumn.FlaggedColumnSet.DEFAULT);
    columns.addColumn(PortfolioColumn.POSITION, "Position");
    columns.addColumn(PortfolioColumn.AVG_COST, "Avg_Cost");
    columns.addColumn(PortfolioColumn.TOTAL_CASH, "Total_Cash");
    return columns;
  }

  public static PortfolioColumns createManagedColumns() {
    PortfolioColumns columns = new PortfolioColumns(jcolumn.FlaggedColumnSet.DEFAULT);
    columns.addColumn(PortfolioColumn.TOTAL_CASH, "Total_Cash");
    return columns;
  }

  protected abstract void buildModels(SortedSet subAccountCodes);

  public abstract void portfolioChanged(PortfolioChangeEvent.EventType type, Position2 position,
      boolean fireEvent, int updateCount);

  public PortfolioContainer getOwner() {
    return owner;
  }

  public LayoutMode getLayoutMode() {
    return layoutMode;
  }

  public void setTableName(String name) {
    tableName = name;
    table.setName(name);
  }

  public String getTableName() {
    return tableName;
  }

  public RowTreeModel getRowModel() {
    return rowModel;
  }

  public PortfolioTable getTable() {
    return table;
  }

  protected PortfolioGrid getGrid() {
    return grid;
  }

  public GridCellPanel getGridPanel() {
    return grid;
  }

  protected SortModel getSortModel() {
    return sortModel;
  }

  public SortModel getSorting() {
    return sortModel;
  }

  public BasicRowModel getTableModel() {
    return rowModel;
  }

  protected AccountInfo getAccountInfo() {
    return ClientApplication.getInstance().getAccountInfo();
  }

  protected AccountManager getAccountManager() {
    return AccountManager.getInstance();
  }

  /** Shows the market value column, or hides it. */
  public void setMarketValueShown(boolean shown) {
    rowModel.setColumnShown(marketValueColumn, shown);
  }

  public boolean showsPositions() {
    return false;
  }

  protected void clearRows() {
    rowModel.clear();
  }

  public void fireTableDataChanged() {
    rowModel.fireTableDataChanged();
  }

  protected void setExpandLevel(int level, boolean fire) {
    rowModel.setExpandLevel(level);
    if (fire) {
      fireTableDataChanged();
    }
  }

  /** The Core account of the root: the positions that are in no model. */
  protected void addCoreRow(String rootName, OrderRow modelRoot) {
    rowModel.addRoot(new AccountRow(this, coreLabel, new AccountSpec(rootName, "Core"), "Core", false));
  }

  public void reset() {
    clearRows();
    fireTableDataChanged();
  }

  public void relayout() {
    ((TreeTableUI) table.getUI()).setLayoutDirty(true);
    rowModel.fireTableStructureChanged();
  }

  public boolean isSubscribed() {
    return subscribed;
  }

  /** Asks for the root account's positions and follows them while subscribed. */
  public void subscribe() {
    if (subscribed) {
      return;
    }
    subscribed = true;
    if (!showsPositions()) {
      return;
    }
    final String root = getAccountInfo().getRootName();
    if (root == null) {
      return;
    }
    AccountSpec spec = new AccountSpec(root);
    PositionRequestManager.getInstance().subscribe(spec);
    PositionRequestManager.getInstance().requestPositions(spec,
        s -> SwingUtilities.invokeLater(() -> showPositions((PositionSnapshot) s)));
    positionRefresher.start();
  }

  public void unsubscribe() {
    if (!subscribed) {
      return;
    }
    subscribed = false;
    positionRefresher.stop();
    String root = getAccountInfo().getRootName();
    if (showsPositions() && root != null) {
      PositionRequestManager.getInstance().unsubscribe(new AccountSpec(root));
    }
  }

  /** Puts the snapshot's positions under the Core row, a row per contract. */
  void showPositions(PositionSnapshot snapshot) {
    applyPositions(snapshot.getAccount(), PositionRequestManager.getInstance().getContractPositions(snapshot.getAccount()));
    for (Iterator it = rowModel.getChildren(rowModel.findRow("Core")).iterator(); it.hasNext();) {
      Object row = it.next();
      if (row instanceof PositionRow) {
        ((PositionRow) row).setSecType(snapshot.getSecType(((PositionRow) row).getSymbol()));
      }
    }
  }

  private void refreshPositions() {
    String root = getAccountInfo().getRootName();
    if (subscribed && root != null) {
      applyPositions(root, PositionRequestManager.getInstance().getContractPositions(root));
    }
  }

  /**
   * Adds a row for each new position (by contract id), updates the held ones and drops those that went flat.
   */
  void applyPositions(String account, Map positions) {
    Object core = rowModel.findRow("Core");
    if (core == null) {
      return;
    }
    boolean changed = false;
    Set seen = new HashSet();
    for (Iterator it = positions.entrySet().iterator(); it.hasNext();) {
      Map.Entry e = (Map.Entry) it.next();
      Integer conid = (Integer) e.getKey();
      Position position = (Position) e.getValue();
      if (position.getSize() == 0) {
        continue;
      }
      seen.add(conid);
      PositionRow row = (PositionRow) rowModel.findRow(PositionRow.keyOf(account, conid.intValue()));
      if (row == null) {
        row = new PositionRow(account, PositionRequestManager.getInstance().getSymbol(account, conid.intValue()), position.getSize(), position.getAverageCost());
        row.setConid(conid.intValue());
        rowModel.addChild(core, row);
        changed = true;
      } else if (row.update(position.getSize(), position.getAverageCost())) {
        changed = true;
      }
    }
    for (Iterator it = rowModel.getChildren(core).iterator(); it.hasNext();) {
      Object child = it.next();
      if (child instanceof PositionRow && !seen.contains(Integer.valueOf(((PositionRow) child).getConid()))) {
        rowModel.remove(child);
        changed = true;
      }
    }
    if (changed) {
      rowModel.setExpanded(core, true);
      fireTableDataChanged();
    }
  }

  /** The cost of the positions shown. */
  public double getTotalValue() {
    double sum = 0;
    for (Iterator it = rowModel.getEntries().iterator(); it.hasNext();) {
      Object row = ((jtable.row.RowEntry) it.next()).getObject();
      if (row instanceof PositionRow) {
        sum += ((PositionRow) row).getCost();
      }
    }
    return sum;
  }
}

package portfolio;

import jalrotor.def.AccountSpec;

import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;

import javax.swing.SwingUtilities;

import jclient.AccountRow;
import jclient.OrderRow;

import jcolumn.portfolio.PositionValueColumn;

import jtable.row.RowEntry;
import jtable.row.RowTreeModel;

/**
 * Table displaying contract/position data.
 */
public class PositionPortfolio extends AbstractModelPortfolio {

  /**
   * The value column summed up by {@link #getTotalValue()}.
   */
  private static final PositionValueColumn positionValueColumn = new PositionValueColumn();

  /**
   * Its selection is carried across model rebuilds and table refreshes.
   */
  private final FilterConfigPanel filterPanel = new FilterConfigPanel(this, null);

  /**
   * Creates a new portfolio view.
   * 
   * @param owner the application object -- a view reference.
   */
  public PositionPortfolio(PortfolioContainer owner) {
    super(owner, ErrorCodesManager.createPositionColumns());
  }

  /**
   * @return the root of the accounts tree.
   */
  @Override
  protected AccountSpec getRootSpec() {
    return AccountSpec.ALL;
  }

  @Override
  public boolean showsPositions() {
    return true;
  }

  /**
   * Rebuilds the models and hands the previous filter selection to a later task.
   */
  @Override
  protected void buildModels(SortedSet setOfSubaccounts) {
    // Read before the rebuild, because the rebuild clears the rows and fires data changes.
    final Set prevFilter = filterPanel.getSelection();

    super.buildModels(setOfSubaccounts);

    // The restore runs later on the event thread, after the current rebuild has finished.
    SwingUtilities.invokeLater(new FilterRestoreTask(this, prevFilter));
  }

  @Override
  protected void addCoreRow(String acctId, OrderRow acctRow) {
    super.addCoreRow(acctId, acctRow);
  }

  /**
   * Sums the position value of the account rows.
   * 
   * @return the total value.
   */
  @Override
  public double getTotalValue() {
    final RowTreeModel model = getRowModel();
    double sumValue = 0;
    // Only AccountRow entries are summed and other rows are skipped. An empty model gives 0.
    for (Iterator itemIter = model.getEntries().iterator(); itemIter.hasNext();) {
      final RowEntry cpr = (RowEntry) itemIter.next();
      final OrderRow TWSAcctRow = cpr.getRow();
      if (TWSAcctRow instanceof AccountRow) {
        sumValue += TWSAcctRow.getColumnValue(positionValueColumn, false);
      }
    }
    return sumValue;
  }

  /**
   * Keeps the filter selection across the table refresh.
   */
  @Override
  public void fireTableDataChanged() {
    // The selection is captured before the parent refresh and put back after it.
    final Set counterWL = filterPanel.getSelection();
    super.fireTableDataChanged();
    filterPanel.setSelection(counterWL);
  }

  static FilterConfigPanel getFilterPanel(PositionPortfolio portfolio) {
    return portfolio.filterPanel;
  }
}

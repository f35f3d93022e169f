/*
 * Presents an order's allocation profile as a sortable, filterable table model with one
 * AllocationRow per allocation. The constructor builds five fixed columns, choosing the quantity
 * column from the order's quantity type, and then builds the rows. Rows are held in a SortedRows
 * collection, and filtering goes to whichever ColumnSorter is currently set. Row edits reach the
 * profile's allocation list only when refreshAllocations copies them back. subscribeTotalCashValue
 * and unsubscribeTotalCashValue start and stop a current-account cash subscription that reports to
 * AllocationUpdateHandler.
 */
package trader.rebalance.order;

import jalrotor.AccountValueSubscription;
import jalrotor.def.AccountSpec;
import jalrotor.models.AccountListeners;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.TableColumnModel;

import jclient.Order;

import jcolumn.sort.ColumnSorter;
import jcolumn.sort.UpdateFiltersTask;
import jcolumn.sort.PriorityComparator;
import jcolumn.sort.SortableModel;
import jcolumn.sort.SortedRows;

import jfa.profiles.Allocation;
import jfa.profiles.AllocationProfile;
import jfa.profiles.ListOfAllocations;

import jtable.basic.IColumn;
import jtable.basic.CompleteColumnsTask;
import jtable.basic.RowCollection;

class AllocationTableModel extends jtable.jtsrow.RowTableModel<AllocationRow> implements SortableModel
{
  /**
   * Allocation list taken from the profile at construction; it seeds the rows and is rewritten by
   * refreshAllocations.
   */
  private final ListOfAllocations  allocations;
  private final List columns = new ArrayList();
  private ColumnSorter       sorter = new ColumnSorter() ;

  /**
   * Subscription keyed on "TotalCashValue"; it is idle until subscribeTotalCashValue is called.
   */
  private final AccountValueSubscription totalCashValue = new AccountValueSubscription( "TotalCashValue");

  public AllocationTableModel( Order order, AllocationProfile profile)
  {
    // Columns must exist before rows are added, and rows are read from allocations, so this order
    // of steps is required.
    super( null);

    allocations = profile.getAllocations();
    addColumns( order);
    addAllocationRows( order);
  }

  @Override
  protected RowCollection createRows()
  {
    // Backing the rows with SortedRows is what lets resort cast getRows() to SortedRows.
    return new SortedRows(this);
  }

  public IInlineProfileColumn columnAt(int nRow, int nCol)
  {
    // The column is picked by the first argument alone; the second is ignored, so columnAt(i)
    // passing -1 is harmless.
    return (IInlineProfileColumn) columns.get( nRow);
  }

  @Override
  public int getColumnCount()
  {
    return columns.size();
  }

  public IInlineProfileColumn columnAt(int i)
  {
    return columnAt( i, -1) ;
  }

  public boolean isRowFiltered(int i)
  {
    boolean returnValue = isValidRow(i);

    // An invalid index counts as not filtered rather than raising an error.
    if (!returnValue)
    {
      return false;
    }

    // Nothing is filtered while the sorter has no filters.
    if (getSorter().hasNoFilters())
    {
      return false;
    }
    // With filters present, the sorter's filters are tested against this row's data.
    return UpdateFiltersTask.isRowFiltered( i, getRows().getRowData(), getSorter());
  }

  public ColumnSorter getSorter()
  {
    return sorter;
  }

  public void setSorter( final ColumnSorter colSorter)
  {
    sorter = colSorter;
  }

  TableColumnModel createColumnModel()
  {
    return CompleteColumnsTask.createColumnModel( columns, false);
  }

  void refreshAllocations()
  {
    // The list is cleared and refilled in the current row order, so sorting shows up in the list
    // and deleted rows drop out of it.
    allocations.clear();

    for (AllocationRow row : (Iterable<AllocationRow>) getRows())
    {
      Allocation allocation = row.getAllocation();

      allocations.add( allocation);
    }
  }

  void resort()
  {
    ((SortedRows) getRows()).sort();
    fireTableRowsUpdated( 0, getRowCount());
  }

  void removeBelowThreshold(int threshold)
  {
    boolean removedRow = false;

    for (Iterator it = getRows().iterator(); it.hasNext();)
    {
      AllocationRow row = (AllocationRow) it.next();

      // Quantities strictly below the threshold go: with threshold 100, a row of 99 is removed and
      // a row of 100 stays.
      if (row.getQuantity() < threshold)
      {
        it.remove();

        removedRow = true;
      }
    }

    // Only one data-changed event is fired however many rows were removed, and none if nothing was
    // removed.
    if (removedRow)
    {
      fireTableDataChanged();
    }
  }

  void removeRows(final int[] rowsToDelete)
  {
    // Deleting from the last index backwards keeps the earlier indices pointing at the same rows,
    // provided the array is in ascending order.
    for (int i = rowsToDelete.length - 1; i >= 0; i--)
    {
      removeRow( rowsToDelete[i]);
    }

    if (rowsToDelete.length > 0)
    {
      fireTableDataChanged();
    }
  }

  void updateRow( AllocationRow row)
  {
    // The row is located by its current sorted position; if it is no longer present, the index is
    // invalid and no event fires.
    int rowIndex = getSortedRowIndex( row);

    if (isValidRow( rowIndex))
    {
      fireTableRowsUpdated( rowIndex, rowIndex);
    }
  }

  void subscribeTotalCashValue()
  {
    // Updates for the current account go to a handler bound to this model, wrapped for the account
    // listener interface.
    totalCashValue.subscribe( AccountSpec.CURRENT,  AccountListeners.wrap( new AllocationUpdateHandler( this)));
  }

  void unsubscribeTotalCashValue()
  {
    totalCashValue.unsubscribe();
  }

  private void addColumns( Order order)
  {
    columns.add( AccountColumn.INSTANCE);
    columns.add( PositionColumn.INSTANCE);
    // Only this column varies per order; the other four are shared singletons.
    columns.add( QuantityColumn.select(order.getQuantityType()));
    columns.add( PositionPercentColumn.INSTANCE);
    columns.add( RemainingCashColumn.INSTANCE);
  }

  private void addAllocationRows( Order order)
  {
    for (int i = 0; i < allocations.size(); i++)
    {
      addRow( new AllocationRow( order, (Allocation) allocations.get( i)));
    }
  }

  @Override
  public IColumn getColumn(final int x, final int y)
  {
    return columnAt(x, y);
  }

  public PriorityComparator getComparator(int i)
  {
    return columnAt(i);
  }
}

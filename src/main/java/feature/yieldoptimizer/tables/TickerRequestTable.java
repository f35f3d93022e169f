/*
 * Shows ticker rows in a read-only grid and hands the contracts placed in them to a request queue
 * owned by the PriorityComparator. A selection event resolves the first security definition
 * through the application's contract cache. addContract then refreshes the target row and queues
 * the contract, but only if the queue accepts it. attachRequest later binds a request id and
 * contract to a row and applies any cached quote and book. Rows are inserted after the leading
 * pinned rows, toggled into view, and disposed whenever they are cleared or pruned as inactive.
 */
package feature.yieldoptimizer.tables;

import feature.yieldoptimizer.PriorityComparator;

import java.util.Iterator;

import jclient.ErrorCodes;
import jclient.GridCellPanel;
import jclient.GridRow;
import jclient.OrderRow;
import jclient.RowEvent;
import jclient.TickerEntry;
import jclient.TickerRequest;

import jcolumn.FlaggedColumnSet;

import jsecdef.Contract2;
import jsecdef.SecurityDefinition;
import jsecdef.SelectionListener;

import jtable.layout.EventDescriber;

import jutils.Logger;

public class TickerRequestTable extends GridCellPanel
{
   private final PriorityComparator requestManager;
   /**
    * True only when the table was built from the DEFAULT column set; the header is hidden in that
    * case.
    */
   private final boolean defaultView;
   private final SelectionListener selectionListener = new TickerSelectionListener(this);
   public PriorityComparator getRequestManager()
   {
      return requestManager;
   }
   @Override
   public boolean isSortable()
   {
      return false;
   }
   @Override
   public boolean isFilterable()
   {
      return false;
   }
   @Override
   public boolean isGroupable()
   {
      return false;
   }
   @Override
   public boolean isColumnMovable()
   {
      return false;
   }
   @Override
   public boolean isMultiSelect()
   {
      return false;
   }
   @Override
   public boolean isHeaderVisible()
   {
      return !defaultView;
   }
   @Override
   public boolean isRowSelectionAllowed()
   {
      return true;
   }
   @Override
   public int getFixedColumnCount()
   {
      return 0;
   }
   @Override
   protected GridRow createRow()
   {
      return new TickerRow(this);
   }
   @Override
   protected Class getRowClass()
   {
      return TickerRow.class;
   }
   @Override
   protected SelectionListener getSelectionListener()
   {
      return selectionListener;
   }
   @Override
   public boolean isPersistent()
   {
      return false;
   }
   public boolean isDefaultView()
   {
      return defaultView;
   }
   public TickerRequestTable(FlaggedColumnSet in_multiTableFlaggedColumnSet, PriorityComparator in_reqManager)
   {
      super(in_multiTableFlaggedColumnSet.getColumns(), EventDescriber.buffer, false);
      requestManager = in_reqManager;
      // The comparison is by reference, so a distinct column set with the same columns still
      // counts as not default.
      defaultView = in_multiTableFlaggedColumnSet == feature.yieldoptimizer.ColumnSets.DEFAULT;
      setTableKey(in_multiTableFlaggedColumnSet.getTableKey());
      setReadOnly(true);
   }
   protected boolean isEditable()
   {
      return false;
   }
   public void selectTicker(RowEvent in_obj, Contract2 in_obj0, TickerRequest in_request)
   {
      // An empty selection does nothing, and only the first element is used when several are
      // present.
      if (in_obj0.size() > 0)
      {
         ErrorCodes in_tickerRow = getApplication().getContractCache().lookup((SecurityDefinition)in_obj0.get(0));
         // The event's row index goes through toModelIndex before it is used as the row position.
         this.addContract(this.toModelIndex(in_obj.getRowIndex()), in_tickerRow);
      }
   }
   @Override
   public GridRow addContract(int in_index, ErrorCodes in_selection)
   {
      // When the queue refuses the contract, the row is left untouched and null is returned;
      // selectTicker ignores that result.
      if (!requestManager.getRequestQueue().canAdd(in_selection))
      {
         return null;
      }
      else
      {
         GridRow in_tickerRow = (GridRow)getRow(in_index);
         in_tickerRow.refresh();
         fireTableDataChanged();
         // The row is refreshed and listeners are notified before the contract is queued with this
         // row's index.
         requestManager.getRequestQueue().add(in_selection, -1, in_index);
         return in_tickerRow;
      }
   }
   @Override
   public boolean acceptsRowClass(Class in_type)
   {
      // Uses exact class equality, so subclasses of TickerRow are not accepted.
      return in_type == getRowClass();
   }
   @Override
   public void destroy()
   {
      clearRows();
      super.destroy();
   }
   public TickerRow attachRequest(TickerRow in_contract, ErrorCodes in_contractDetails, int in_requestId)
   {
      // A null row is logged and yields null without touching the queue or any row.
      if (in_contract == null)
      {
         Logger.error("Error: you can't store a request tag on a non-ticker row.");
         return null;
      }
      else
      {
         in_contract.setRequestId(in_requestId);
         // The request id is stored first, then the contract, and only then are the cached quote
         // and book applied, so they land on a row that already holds the new contract. Without a
         // cached entry, the row keeps just the id and the contract.
         TickerEntry in_topOfBook = this.findTickerEntry(in_contractDetails);
         in_contract.setContract(in_contractDetails);
         if (in_topOfBook != null)
         {
            in_contract.apply(in_topOfBook.getQuote());
            in_contract.apply(in_topOfBook.getBook());
         }
         return in_contract;
      }
   }
   @Override
   public int insertRow(Object in_val, int in_name)
   {
      TickerRow in_row = (TickerRow)in_val;
      if (in_row.isInactive())
      {
         if (!this.isValidRow(in_row))
         {
            return -1;
         }
      }
      in_row.setListed(true);
      in_row.setShown(true);
      // An index of -1 means placing the row after the pinned rows. For rows [pinned, pinned,
      // unpinned], findInsertIndex returns 2; with no rows or only pinned rows it returns the
      // size, so the row is appended.
      int in_insertIndex = in_name == -1 ? this.findInsertIndex() : in_name;
      return getRows().insert(in_insertIndex, in_row);
   }
   private int findInsertIndex()
   {
      for (int in_i = 0; in_i < getRows().size(); ++in_i)
      {
         TickerRow in_tRow = (TickerRow)getRows().get(in_i);
         // Null entries are skipped rather than treated as the first unpinned row.
         if (in_tRow != null && !in_tRow.isPinned())
         {
            return in_i;
         }
      }
      return getRows().size();
   }
   public boolean toggleTicker(TickerRow in_row)
   {
      if (this.isValidRow(in_row))
      {
         // An unlisted row is appended at the very end, not after the pinned rows as insertRow
         // does.
         if (!in_row.isListed())
         {
            in_row.setShown(true);
            in_row.setListed(true);
            getRows().insert(getRows().size(), in_row);
            this.fireTableDataChanged();
            return true;
         }
         else if (!in_row.isShown())
         {
            in_row.setShown(true);
            this.fireTableDataChanged();
            return true;
         }
      }
      else if (in_row.isShown())
      {
         in_row.setShown(false);
         this.fireTableDataChanged();
         return true;
      }
      return false;
   }
   @Override
   public void clearRows()
   {
      // Each row is disposed before the list is emptied.
      for (OrderRow in_row : (Iterable<OrderRow>)getRows())
      {
         ((OrderRow)in_row).dispose();
      }
      getRows().clear();
   }
   public void removeInactive()
   {
      Iterator in_it = getRows().iterator();
      while (in_it.hasNext())
      {
         TickerRow in_ti = (TickerRow)in_it.next();
         if (in_ti.isInactive())
         {
            // Removal goes through the iterator so the list can shrink during the walk; the row is
            // disposed only after it is out of the list.
            in_it.remove();
            in_ti.dispose();
         }
      }
   }
   @Override
   protected boolean hasContract(OrderRow in_row)
   {
      if (!(in_row instanceof TickerRow))
      {
         return false;
      }
      else
      {
         TickerRow in_tRow = (TickerRow)in_row;
         // Inactive ticker rows report no contract even when one is set.
         if (in_tRow.isInactive())
         {
            return false;
         }
         else if (in_tRow.getContract() != null)
         {
            return true;
         }
         else
         {
            return false;
         }
      }
   }
   private boolean isValidRow(TickerRow in_row)
   {
      return true;
   }
   public void openMaximizer(TickerRow in_selectedRow)
   {
      // getTable() must return a MaximizerSBLTable, or the cast throws ClassCastException.
      requestManager.openMaximizer(in_selectedRow, (MaximizerSBLTable)this.getTable());
   }
}

package trader.common.data.table;

import jclient.OrderRow;

import jcolumn.Layout;

import jtable.jtsrow.TableRow;
import jtable.layout.LayoutTableModel;

/**
 * Table model with helpers for inserting, replacing and removing rows
 * that fire the matching table events.
 */
public class DataRowTableModel extends LayoutTableModel
{
  private static final int NOT_FOUND = -1;

  public DataRowTableModel(Layout layout, QuoteTableSink sink, jtable.layout.LayoutMenu layoutMenu, 
      boolean cloneData) {
    super(layout, layoutMenu, sink, cloneData);
  }

  public DataRowTableModel(Layout layout, QuoteTableSink sink, jtable.layout.LayoutMenu layoutMenu) {
    this(layout, sink, layoutMenu, false);
  }

  public int insertRow(OrderRow r1, int index) {
    // The event uses the index that addRow returns, which can differ from the one requested.
    index = super.addRow((Object) r1, index);
    fireTableRowsInserted(index, index);
    return index;
  }

  public int updateRow(OrderRow r1, int index) {
    // Removing and then inserting at the same index keeps the row's position; an insert and an
    // update event are both fired for that index.
    removeRowAt(index);
    insertRow(r1, index);
    fireTableRowsUpdated(index, index);
    return index;
  }

  public int insertAfter(OrderRow r1, OrderRow r2) {
    int index;
    if (r2 != null) {
      index = getRowIndex((Object) r2);
      // Places r1 just after r2; a null r2 puts r1 at the head.
      index += 1;
    } else {
      index = 0;
    }
    return insertRow(r1, index);
  }

  public int insertBefore(OrderRow r1, OrderRow r2) {
    int index;
    if (r2 != null) {
      // r1 takes r2's index and pushes r2 one place down; a null r2 puts r1 at the head.
      index = getRowIndex((Object) r2);
    } else {
      index = 0;
    }
    return insertRow(r1, index);
  }

  /** 
   * Replaces <tt>r1</tt> with <tt>r2</tt>. If <tt>r1</tt> is not
   * present in the model, <tt>r2</tt> will be added instead. Returns 
   * the row index of <tt>r1</tt> in the model, or the index at which
   * <tt>r2</tt> was added.
   */
  public int replaceRow(OrderRow r2, OrderRow r1) {
    int index = getRowIndex((Object) r1);
    if (index != -1) {
      updateRow(r2, index);
    } else {
      // When r1 is absent, r2 is inserted with index -1, and the index that insertRow returns is
      // reported.
      index = insertRow(r2, -1);
    }
    return index;
  }

  /** Removes the row and fires a delete event */
  public int removeRow(OrderRow r1) {
    int index = super.deleteRow(r1);
    fireTableRowsDeleted(index, index);
    return index;
  }

  public void removeRows(RowFilter filter) {
    boolean didRemove = false;
    int nr = getRowCount();
    if (nr == 0) {
      return;
    }
    // Walks from the last row down, so removing a row does not shift the rows still to be checked.
    for (int i = nr - 1; i >= 0; i--) {
      final OrderRow r = (OrderRow) getRow(i);
      if (filter.accept(r)) {
        super.removeTableRow((TableRow)r);
        didRemove = true;
      }
    }
    if (didRemove) {
      // One data-changed event covers all removals; no event is fired when nothing matched.
      fireTableDataChanged();
    }
  }

  public int indexOfRow(RowFilter filter) {
    OrderRow dataRow = findFirstRow(filter);
    return dataRow != null ? getRowIndex((Object) dataRow) : -1;
  }

  public final OrderRow findRow(RowFilter filter) {
    // Searches from the last row, so the last matching row is returned, unlike indexOfRow, which
    // uses findFirstRow.
    for (int i = getRowCount() - 1; i >= 0; i--) {
      final OrderRow r = (OrderRow) getRowAt(i, -1);
      if (filter.accept(r)) {
        return r;
      }
    }
    return null;
  }

  @Override
  public void destroy() {
    super.destroy();
    // The sink is cleared only after the parent's destroy has run.
    setSink((QuoteTableSink) null);
  }
}

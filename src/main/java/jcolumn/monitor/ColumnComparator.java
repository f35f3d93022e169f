/*
 * Sort comparator for the clickable monitor columns. It takes each row's ErrorCodes and lets the
 * owning column's compareTicks decide the order. The descending flag is read from the sorter on
 * every comparison, so a change of direction needs no new comparator.
 */
package jcolumn.monitor;

import jclient.ErrorCodes;
import jclient.OrderRow;

import jcolumn.sort.ColumnSorter;

final class ColumnComparator extends TickComparator {
  public ColumnComparator(CustomerMonitorClickColumn paramCustomerMonitorClickColumn, ColumnSorter paramColumnSorter) {
    super(paramColumnSorter);
    column = paramCustomerMonitorClickColumn;
  }

  @Override public int compareRows(OrderRow c1, OrderRow c2) {
    ErrorCodes errorCodes1 = c1.errorCodes();
    ErrorCodes errorCodes2 = c2.errorCodes();
    return column.compareTicks(errorCodes1, errorCodes2, isReversed());
  }

  @Override public int compare(Object c1, Object c2) {
    return compareRows((OrderRow)c1, (OrderRow)c2);
  }

  final CustomerMonitorClickColumn column;
}

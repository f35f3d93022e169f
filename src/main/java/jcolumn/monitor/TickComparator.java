/*
 * Common base of the monitor sort comparators. compare casts both objects to OrderRow and calls
 * the subclass's compareRows, while isReversed asks the sorter for its order on every call, so the
 * direction follows later sorter changes.
 */
package jcolumn.monitor;

import java.util.Comparator;

import jclient.OrderRow;

import jcolumn.sort.ColumnSorter;

public abstract class TickComparator implements Comparator {
  public TickComparator(ColumnSorter paramColumnSorter) {
    sorter = paramColumnSorter;
  }

  public abstract int compareRows(OrderRow paramOrderRow1, OrderRow paramOrderRow2);

  public boolean isReversed() {
    return sorter.order().isDescending();
  }

  public int compare(Object object1, Object object2) {
    return compareRows((OrderRow)object1, (OrderRow)object2);
  }

  private final ColumnSorter sorter;
  // When set, the monitor columns bypass their validity and null checks.
  public static boolean skipChecks;
}

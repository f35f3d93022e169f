/*
 * Sort comparator for the ask-size column: it orders two rows by passing their ErrorCodes to
 * CustomerMonitorScanRecord.compareBidSize, with the direction read from the sorter at each
 * comparison.
 */
package jcolumn.monitor;

import jclient.OrderRow;
import jclient.record.CustomerMonitorScanRecord;

import jcolumn.sort.ColumnSorter;

final class AskSizeComparator extends TickComparator {
  public AskSizeComparator(ColumnSorter paramColumnSorter) {
    super(paramColumnSorter);
  }

  @Override public int compareRows(OrderRow c1, OrderRow c2) {
    return CustomerMonitorScanRecord.compareBidSize(c1.errorCodes(), c2.errorCodes(), isReversed());
  }

  @Override public int compare(Object c1, Object c2) {
    return compareRows((OrderRow)c1, (OrderRow)c2);
  }
}

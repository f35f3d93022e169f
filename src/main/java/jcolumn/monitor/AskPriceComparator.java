/*
 * Sort comparator for the ask-price column: it orders two rows by passing their ErrorCodes to
 * CustomerMonitorScanRecord.compareBidPrice, with the direction read from the sorter at each
 * comparison.
 */
package jcolumn.monitor;

import jclient.OrderRow;
import jclient.record.CustomerMonitorScanRecord;

import jcolumn.sort.ColumnSorter;

final class AskPriceComparator extends TickComparator {
  public AskPriceComparator(ColumnSorter paramColumnSorter) {
    super(paramColumnSorter);
  }

  @Override public int compareRows(OrderRow c1, OrderRow c2) {
    return CustomerMonitorScanRecord.compareBidPrice(c1.errorCodes(), c2.errorCodes(), isReversed());
  }

  @Override public int compare(Object c1, Object c2) {
    return compareRows((OrderRow)c1, (OrderRow)c2);
  }
}

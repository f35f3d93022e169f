/*
 * Cell renderer for the clickable monitor columns. It sends each text, size and distance lookup
 * back to the column it was built for, so one renderer class serves both the bid and the ask side.
 */
package jcolumn.monitor;

import jclient.ErrorCodes;
import jclient.record.CustomerMonitorScanRecord;

class ClickCellRenderer extends MonitorCellRenderer {
  ClickCellRenderer(CustomerMonitorClickColumn paramCustomerMonitorClickColumn) {
    column = paramCustomerMonitorClickColumn;
  }

  public String valueTextFor(CustomerMonitorScanRecord paramCustomerMonitorScanRecord, ErrorCodes paramErrorCodes) {
    // The text comes from the column's side-specific renderValue; without a record there is
    // nothing to format, so the cell text is null.
    return (paramCustomerMonitorScanRecord != null) ? column.renderValue(paramCustomerMonitorScanRecord, paramErrorCodes) : null;
  }

  public String altTextFor(CustomerMonitorScanRecord paramCustomerMonitorScanRecord, ErrorCodes paramErrorCodes) {
    return (paramCustomerMonitorScanRecord != null) ? column.renderAlt(paramCustomerMonitorScanRecord, paramErrorCodes) : null;
  }

  public int sizeFor(ErrorCodes paramErrorCodes) {
    return column.sizeOf(paramErrorCodes);
  }

  public int sizeOrMaxFor(ErrorCodes paramErrorCodes) {
    // Missing codes get Integer.MAX_VALUE, the same value the column's sizeOrMax returns for
    // invalid codes.
    return (paramErrorCodes != null) ? column.sizeOrMax(paramErrorCodes) : Integer.MAX_VALUE;
  }

  public double distanceFor(ErrorCodes paramErrorCodes) {
    return column.priceDistance(paramErrorCodes);
  }

  public double oppositeDistanceFor(ErrorCodes paramErrorCodes) {
    // Missing codes get Double.MAX_VALUE, matching what oppositePriceDistance returns for invalid
    // codes.
    return (paramErrorCodes != null) ? column.oppositePriceDistance(paramErrorCodes) : Double.MAX_VALUE;
  }

  final CustomerMonitorClickColumn column;
}

/*
 * Buy-side clickable column of the customer monitor. The base class supplies the display, sorting
 * and click-to-order handling. This subclass fills in the side, the distance from the market to
 * the record's bid price, the record fields that are shown, the size used for orders and ranking,
 * and the tick comparison.
 */
package jcolumn.monitor;

import feature.ctt.CTTOrderSide;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.record.CustomerMonitorScanRecord;

import jcolumn.Layout;

import trader.common.tag.DateTimeTags;

public class CustomerMonitorBid extends CustomerMonitorClickColumn {
  public CustomerMonitorBid() {
    super(144, 1181);
  }

  @Override public void init(ClientApplication clientapplication, Layout layout, int i) {
    // The index argument is ignored; 144 is always passed, the same value given to the
    // constructor.
    super.init(clientapplication, layout, 144);
    setHeader(DateTimeTags.CUSTOMER_MONITOR_BID.text());
    setToolTip(DateTimeTags.CUSTOMER_MONITOR_TOOLTIP.format(new String[] { this.m_title }));
  }

  @Override protected CTTOrderSide side() {
    return CTTOrderSide.BUY;
  }

  @Override protected double priceDistance(ErrorCodes paramErrorCodes) {
    // Invalid codes give Double.MAX_VALUE so that they rank farthest away; otherwise the row's
    // market data measures the distance to the record's bid price.
    if (!TickComparator.skipChecks && ErrorCodes.isInvalid(paramErrorCodes))
      return Double.MAX_VALUE;
    return paramErrorCodes.marketData()
      .distanceTo(paramErrorCodes.scanData().customerMonitorRecord().bidPrice());
  }

  /**
   * The main cell text is the record's formatted ask size; renderAlt below supplies the formatted
   * ask price.
   */
  @Override protected String renderValue(CustomerMonitorScanRecord paramCustomerMonitorScanRecord, ErrorCodes paramErrorCodes) {
    return paramCustomerMonitorScanRecord.formatAskSize(paramErrorCodes);
  }

  @Override protected String renderAlt(CustomerMonitorScanRecord paramCustomerMonitorScanRecord, ErrorCodes paramErrorCodes) {
    return paramCustomerMonitorScanRecord.formatAskPrice(paramErrorCodes);
  }

  @Override protected int sizeOf(ErrorCodes paramErrorCodes) {
    // Invalid codes give Integer.MAX_VALUE; otherwise this is the record's bid size, which is also
    // the size a click order is placed with.
    return (!TickComparator.skipChecks && ErrorCodes.isInvalid(paramErrorCodes)) ? Integer.MAX_VALUE : paramErrorCodes.scanData()
      .customerMonitorRecord().bidSize();
  }

  @Override protected int compareTicks(ErrorCodes paramErrorCodes1, ErrorCodes paramErrorCodes2, boolean paramBoolean) {
    return CustomerMonitorScanRecord.compareAskPrice(paramErrorCodes1, paramErrorCodes2, paramBoolean);
  }
}

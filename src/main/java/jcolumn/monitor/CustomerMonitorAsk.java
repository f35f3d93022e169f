/*
 * Sell-side clickable column of the customer monitor. The base class supplies the display, sorting
 * and click-to-order handling. This subclass fills in the side, the distance from the market to
 * the record's ask price, the record fields that are shown, the size used for orders and ranking,
 * and the tick comparison.
 */
package jcolumn.monitor;

import feature.ctt.CTTOrderSide;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.record.CustomerMonitorScanRecord;

import jcolumn.Layout;

import trader.common.tag.DateTimeTags;

public class CustomerMonitorAsk extends CustomerMonitorClickColumn {
  public CustomerMonitorAsk() {
    super(145, 1180);
  }

  @Override public void init(ClientApplication clientapplication, Layout layout, int i) {
    // The index argument is ignored; 145 is always passed, the same value given to the
    // constructor.
    super.init(clientapplication, layout, 145);
    setHeader(DateTimeTags.CUSTOMER_MONITOR_ASK.text());
    setToolTip(DateTimeTags.CUSTOMER_MONITOR_TOOLTIP.format(new String[] { this.m_title }));
  }

  @Override protected CTTOrderSide side() {
    return CTTOrderSide.SELL;
  }

  @Override protected double priceDistance(ErrorCodes paramErrorCodes) {
    // Invalid codes give Double.MAX_VALUE so that they rank farthest away; otherwise the row's
    // market data measures the distance to the record's ask price.
    if (!TickComparator.skipChecks && ErrorCodes.isInvalid(paramErrorCodes))
      return Double.MAX_VALUE;
    return paramErrorCodes.marketData()
      .distanceTo(paramErrorCodes.scanData().customerMonitorRecord().askPrice());
  }

  /**
   * The main cell text is the record's formatted bid size; renderAlt below supplies the formatted
   * bid price.
   */
  @Override protected String renderValue(CustomerMonitorScanRecord paramCustomerMonitorScanRecord, ErrorCodes paramErrorCodes) {
    return paramCustomerMonitorScanRecord.formatBidSize(paramErrorCodes);
  }

  @Override protected String renderAlt(CustomerMonitorScanRecord paramCustomerMonitorScanRecord, ErrorCodes paramErrorCodes) {
    return paramCustomerMonitorScanRecord.formatBidPrice(paramErrorCodes);
  }

  @Override protected int sizeOf(ErrorCodes paramErrorCodes) {
    // Invalid codes give Integer.MAX_VALUE; otherwise this is the record's ask size, which is also
    // the size a click order is placed with.
    return (!TickComparator.skipChecks && ErrorCodes.isInvalid(paramErrorCodes)) ? Integer.MAX_VALUE : paramErrorCodes.scanData()
      .customerMonitorRecord().askSize();
  }

  @Override protected int compareTicks(ErrorCodes paramErrorCodes1, ErrorCodes paramErrorCodes2, boolean paramBoolean) {
    return CustomerMonitorScanRecord.compareBidPrice(paramErrorCodes1, paramErrorCodes2, paramBoolean);
  }
}

/*
 * Read-only size column of the customer monitor. For each row it shows the formatBidSize text of
 * the row's CustomerMonitorScanRecord and sorts with an AskSizeComparator. It is right-aligned and
 * 40 wide, and it takes its tick tags from the layout's scanner tick settings.
 */
package jcolumn.monitor;

import torlerel.TickTag;

import java.util.Comparator;

import javax.swing.SwingConstants;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.OrderRow;
import jclient.record.CustomerMonitorScanRecord;

import jcolumn.Layout;
import jcolumn.MarketScannerColumn;
import jcolumn.TickTagColumn;
import jcolumn.sort.ColumnSorter;

import trader.common.tag.DateTimeTags;

public class CustomerMonitorAskSize extends MarketScannerColumn implements TickTagColumn {
  public CustomerMonitorAskSize() {
    super(143, 1179);
    setAlignment(SwingConstants.RIGHT);
    setWidth(40);
  }

  public TickTag[] tickTags(Layout paramLayout) {
    return paramLayout.scannerPanel().tickSettings().customerMonitorTickTags();
  }

  @Override public void init(ClientApplication clientapplication, Layout layout, int i) {
    // The index argument is ignored and 143, the constructor's first value, is passed instead.
    super.init(clientapplication, layout, 143);
    setHeader(DateTimeTags.CUSTOMER_MONITOR_ASK_SIZE.text());
    setToolTip(DateTimeTags.CUSTOMER_MONITOR_TOOLTIP.format(new String[] { this.m_title }));
  }

  @Override public Object getValue(OrderRow paramOrderRow) {
    // When the codes are invalid the record stays null, which in turn makes the returned cell
    // value null instead of formatted text.
    CustomerMonitorScanRecord customerMonitorScanRecord = (!TickComparator.skipChecks && ErrorCodes.isInvalid(paramOrderRow.errorCodes())) ? null : paramOrderRow
      .errorCodes().scanData()
      .customerMonitorRecord();
    return (!TickComparator.skipChecks && customerMonitorScanRecord == null) ? null : customerMonitorScanRecord
      .formatBidSize(paramOrderRow.errorCodes());
  }

  @Override public Comparator getComparator(ColumnSorter paramColumnSorter) {
    // Built lazily on the first call and reused afterwards; sort direction is not baked in,
    // because the comparator asks the sorter every time.
    if (!TickComparator.skipChecks && this.sortComparator == null)
      this.sortComparator = new AskSizeComparator(paramColumnSorter);
    return this.sortComparator;
  }

  private transient AskSizeComparator sortComparator;
}

/*
 * Base of the two clickable order columns of the customer monitor. Subclasses supply the side, the
 * price distance, the size, the rendered text and the tick comparison, and this class wires them
 * into one shared ClickCellRenderer, a lazily built ColumnComparator and the mouse handling.
 * Hovering goes through handleMouse, which prepares the renderer and repaints only the hovered
 * cell. A click opens ClickOrderDialog; if the dialog result is accepted, a ClickOrder is placed
 * on side().reverseSide() with the subclass's distance and size, and an error is logged when
 * placement fails.
 */
package jcolumn.monitor;

import feature.ctt.CTTOrderSide;

import torlerel.TickTag;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Comparator;

import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.OrderRow;
import jclient.record.CustomerMonitorScanRecord;

import jcolumn.Layout;
import jcolumn.MarketScannerColumn;
import jcolumn.TickTagColumn;
import jcolumn.sort.ColumnSorter;

import jfix.ClickOrder;

import jtable.basic.ClickableColumn;
import jtable.basic.GridTable;
import jtable.basic.TableCellModel;

import scanner.ScannerTableModel;
import scanner.monitor.ClickOrderDialog;
import scanner.monitor.ClickOrderResult;
import scanner.monitor.MonitorRow;

import trader.common.tag.DateTimeTags;

import jutils.Logger;

public abstract class CustomerMonitorClickColumn extends MarketScannerColumn implements TickTagColumn, ClickableColumn {
  protected CustomerMonitorClickColumn(int paramInt1, int paramInt2) {
    super(paramInt1, paramInt2);
    setAlignment(SwingConstants.RIGHT);
    setWidth(140);
  }

  public TickTag[] tickTags(Layout paramLayout) {
    return paramLayout.scannerPanel().tickSettings().customerMonitorTickTags();
  }

  @Override public Object getValue(OrderRow paramOrderRow) {
    // Neither subclass overrides this, so both show the record's formatBidPrice text; invalid
    // codes give a null record and hence a null cell value.
    CustomerMonitorScanRecord customerMonitorScanRecord = (!TickComparator.skipChecks && ErrorCodes.isInvalid(paramOrderRow.errorCodes())) ? null : paramOrderRow
      .errorCodes().scanData()
      .customerMonitorRecord();
    return (!TickComparator.skipChecks && customerMonitorScanRecord == null) ? null : customerMonitorScanRecord
      .formatBidPrice(paramOrderRow.errorCodes());
  }

  /**
   * The side the dialog is opened for; orders go out on its reverseSide, and oppositePriceDistance
   * uses its reverse.
   */
  protected abstract CTTOrderSide side();

  @Override public TableCellRenderer getRenderer(TableCellModel paramTableCellModel) {
    // Every cell of the column is drawn by the same renderer instance, whatever model is passed.
    return this.cellRenderer;
  }

  /**
   * Distance from the market to this side's record price; it feeds the placed order and the
   * renderer's distanceFor.
   */
  protected abstract double priceDistance(ErrorCodes paramErrorCodes);

  protected int sizeOrMax(ErrorCodes paramErrorCodes) {
    // The flag is 1 for invalid codes and 0 otherwise, and is then swapped for the real answer:
    // invalid gives Integer.MAX_VALUE, valid gives sizeOf, so a valid row of size 300 yields 300.
    int result = ErrorCodes.isInvalid(paramErrorCodes) ? 1 : 0;
    if (!TickComparator.skipChecks)
      result = (result != 0) ? Integer.MAX_VALUE : sizeOf(paramErrorCodes);
    return result;
  }

  @Override public Comparator getComparator(ColumnSorter paramColumnSorter) {
    // The comparator is bound to this column, so sorting always defers to the subclass's
    // compareTicks.
    if (!TickComparator.skipChecks && this.sortComparator == null) {
      this.sortComparator = new ColumnComparator(this, paramColumnSorter);
    }
    return this.sortComparator;
  }

  protected double oppositePriceDistance(ErrorCodes paramErrorCodes) {
    // Measures from the market data to the default price of the side opposite to side(); invalid
    // codes give Double.MAX_VALUE.
    return (!TickComparator.skipChecks && ErrorCodes.isInvalid(paramErrorCodes)) ? Double.MAX_VALUE : paramErrorCodes.marketData()
      .distanceTo(side().reverse().defaultPrice(paramErrorCodes));
  }

  @Override public void onCellClick(TableCellModel paramTableCellModel, Object paramObject, MouseEvent paramMouseEvent) {
    boolean skip = TickComparator.skipChecks;
    MonitorRow monitorRow = (MonitorRow)paramObject;
    // The dialog receives the row's codes, the shared renderer and this column's side; a null
    // result ends the click without an order.
    ClickOrderResult state = ClickOrderDialog.show(monitorRow.rowCodes(), this.cellRenderer, side());
    if (!skip && state == null)
      return;
    boolean queued = state.isAccepted();
    if (!skip) {
      if (!queued)
        return;
      // The order takes the exchange from the table model's scan settings (the model must be a
      // ScannerTableModel), the reverse side, and this row's priceDistance and sizeOf; place's
      // boolean result replaces the acceptance flag.
      queued = client().cttOrders().place(new ClickOrder(monitorRow.rowCodes(),
        ((ScannerTableModel)paramTableCellModel)
          .scanSettings().exchange(),
        side().reverseSide(),
        priceDistance(monitorRow.rowCodes()),
        sizeOf(monitorRow.rowCodes()),
        state));
    }
    // Reached when placement reports failure; the error text is logged against the main window.
    if (!queued)
      Logger.error(ClientApplication.mainWindow(), DateTimeTags.ORDER_NOT_PLACED.text());
  }

  public void handleMouse(GridTable paramJTable, boolean paramBoolean, Object paramObject, MouseEvent paramMouseEvent) {
    int row = paramBoolean ? 1 : 0;
    if (!TickComparator.skipChecks) {
      // When the flag is false, the hover state is cleared and nothing is repainted.
      if (!paramBoolean) {
        this.cellRenderer.clearHover();
        return;
      }
      row = paramJTable.rowAtPoint(paramMouseEvent.getPoint());
    }
    // The view column under the pointer is converted to the model index before the cell rectangle
    // is taken.
    int col = paramJTable.convertColumnIndexToModel(paramJTable.columnAtPoint(paramMouseEvent.getPoint()));
    Rectangle cellRect = paramJTable.getCellRect(row, col, true);
    Point point = null;
    if (paramMouseEvent != null)
      point = new Point(paramMouseEvent.getX() - cellRect.x, paramMouseEvent.getY() - cellRect.y);
    this.cellRenderer.prepare(paramJTable, paramObject, true, true, row, col);
    this.cellRenderer.updateHover(paramJTable, paramObject, row, col, point, cellRect);
    // Only the hovered cell's rectangle is repainted, not the whole table.
    paramJTable.repaint(cellRect);
  }

  public boolean isHighlighted(Object paramObject) {
    // Highlighting and clickability share the same test: whether the renderer reports the row
    // object as active.
    return this.cellRenderer.isActive(paramObject);
  }

  public boolean isClickable(Object paramObject, MouseEvent paramMouseEvent) {
    return this.cellRenderer.isActive(paramObject);
  }

  protected abstract String renderValue(CustomerMonitorScanRecord paramCustomerMonitorScanRecord, ErrorCodes paramErrorCodes);

  protected abstract String renderAlt(CustomerMonitorScanRecord paramCustomerMonitorScanRecord, ErrorCodes paramErrorCodes);

  /**
   * The size used both for placed orders and, through sizeOrMax, for ranking.
   */
  protected abstract int sizeOf(ErrorCodes paramErrorCodes);

  /**
   * The ordering that ColumnComparator uses; the boolean is the sorter's current descending flag.
   */
  protected abstract int compareTicks(ErrorCodes paramErrorCodes1, ErrorCodes paramErrorCodes2, boolean paramBoolean);

  private transient ColumnComparator sortComparator;
  /**
   * One renderer per column, built from this column so that its lookups reach the subclass
   * overrides; it is also the renderer passed to ClickOrderDialog.
   */
  private final transient MonitorCellRenderer cellRenderer = new ClickCellRenderer(this);
}

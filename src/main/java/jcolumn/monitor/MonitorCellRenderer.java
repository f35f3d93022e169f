package jcolumn.monitor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import jclient.ErrorCodes;
import jclient.OrderRow;
import jclient.record.CustomerMonitorScanRecord;

import jtable.basic.GridTable;

/**
 * Draws a click-to-trade cell of the customer monitor: the size and the price of the row's quote
 * side, underlined while the mouse is over a cell that can be clicked (a row with a size).
 */
abstract class MonitorCellRenderer extends JLabel implements TableCellRenderer {
  private Object hoverRow;

  MonitorCellRenderer() {
    setOpaque(true);
    setHorizontalAlignment(RIGHT);
  }

  public abstract String valueTextFor(CustomerMonitorScanRecord record, ErrorCodes contract);

  public abstract String altTextFor(CustomerMonitorScanRecord record, ErrorCodes contract);

  public abstract int sizeFor(ErrorCodes contract);

  public abstract int sizeOrMaxFor(ErrorCodes contract);

  public abstract double distanceFor(ErrorCodes contract);

  public abstract double oppositeDistanceFor(ErrorCodes contract);

  private static ErrorCodes contractOf(Object row) {
    return row instanceof OrderRow ? ((OrderRow)row).errorCodes() : null;
  }

  /** The text of the cell: "size @ price", empty when the row has no quote on this side. */
  public String textFor(Object row) {
    ErrorCodes contract = contractOf(row);
    if (contract == null || !isActive(row)) {
      return "";
    }
    CustomerMonitorScanRecord record = contract.scanData().customerMonitorRecord();
    return valueTextFor(record, contract) + " @ " + altTextFor(record, contract);
  }

  /** A row can be clicked while its quote has a size on this side. */
  public boolean isActive(Object row) {
    ErrorCodes contract = contractOf(row);
    if (contract == null) {
      return false;
    }
    int size = sizeOrMaxFor(contract);
    return size != Integer.MAX_VALUE && size > 0;
  }

  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
    setText(textFor(value));
    boolean hover = value != null && value == hoverRow && isActive(value);
    setForeground(hover ? Color.blue : table.getForeground());
    setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
    if (hover) {
      setText("<html><u>" + getText() + "</u></html>");
    }
    return this;
  }

  public void prepare(GridTable table, Object row, boolean isSelected, boolean hasFocus, int rowIndex, int column) {
    getTableCellRendererComponent(table, row, isSelected, hasFocus, rowIndex, column);
  }

  public void updateHover(GridTable table, Object row, int rowIndex, int column, Point point, Rectangle cell) {
    hoverRow = row;
  }

  public void clearHover() {
    hoverRow = null;
  }
}

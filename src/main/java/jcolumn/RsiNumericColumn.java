/*
 * Shows an order row's RSI as a plain number scaled by 100, taken from RsiColumn.computeRsi. It
 * has no bar or dynamic colors because it extends TickerColumn directly. Permission and group
 * lookups go to DeadlockDetector.
 */
package jcolumn;

import javax.swing.SwingConstants;

import jclient.ClientApplication;
import jclient.DoubleFormatter;
import jclient.OrderRow;

import jcolumn.sort.ColumnSorter;

import feature.selector.SelectorConstants;
import feature.selector.SelectorKey;

import trader.common.tag.ColumnTag;
import trader.common.tag.DateTimeTags;

public class RsiNumericColumn extends TickerColumn
    implements ApplyPendingTask
{
  private transient ColumnSorter sorter;

  @Override
  public boolean needsPermission()
  {
    return DeadlockDetector.needsPermission();
  }

  @Override
  public String getGroupName()
  {
    return DeadlockDetector.groupName();
  }

  @Override
  public ColumnTag getGroupTag()
  {
    return DeadlockDetector.groupTag();
  }

  RsiNumericColumn()
  {
    super(571, 4004, ColumnNode.NUMBER);
  }

  @Override
  public void setUp(ClientApplication client, Layout layout, int index)
  {
    super.setUp(client, layout, 571);
    m_headerText = DateTimeTags.a3.text();
    m_toolTipText = DateTimeTags.l3.text();
    this.m_alignment = SwingConstants.RIGHT;
  }

  @Override
  public final Object cellValue(OrderRow row) {
    double rsi = RsiColumn.computeRsi(row);
    // This is the same conversion as in the colorful column: 0.3 becomes 30.0 before
    // DoubleFormatter formats it, and a row with no contract shows an empty cell.
    return (rsi == Double.MAX_VALUE) ? null : DoubleFormatter.format(rsi * 100.0D);
  }

  @Override
  public SelectorKey getSelectorKey()
  {
    return SelectorConstants.Gd;
  }

  /**
   * Returns the unscaled fraction, not the value times 100 that the cell shows.
   */
  public double rsiValue(OrderRow row) {
    return RsiColumn.computeRsi(row);
  }
}

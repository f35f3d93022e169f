/*
 * Shows RSI as a number scaled by 100 and colors the cell by band. Values above 0.8 get black text
 * on a green background, values below 0.2 get black text on red, and values in between get light
 * text on black. The value comes from RsiColumn.computeRsi, and permission and grouping are
 * delegated to DeadlockDetector as in the other RSI columns.
 */
package jcolumn;

import java.awt.Color;
import java.awt.Component;

import javax.swing.SwingConstants;

import jclient.ClientApplication;
import jclient.DoubleFormatter;
import jclient.OrderRow;

import jutils.ColorUtils;

import feature.selector.SelectorConstants;
import feature.selector.SelectorKey;

import trader.common.tag.ColumnTag;
import trader.common.tag.DateTimeTags;

public class RsiColorfulColumn extends TickerColumnWithDynamicColors
    implements ApplyPendingTask
{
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

  RsiColorfulColumn()
  {
    super(572, 4005, ColumnNode.NUMBER);
  }

  @Override
  public void setUp(ClientApplication client, Layout layout, int index)
  {
    super.setUp(client, layout, 572);
    m_headerText = DateTimeTags.Y2.text();
    m_toolTipText = DateTimeTags.j3.text();
    this.m_alignment = SwingConstants.RIGHT;
  }

  @Override
  public final Object cellValue(OrderRow row) {
    double rsi = RsiColumn.computeRsi(row);
    // The fraction is multiplied by 100 before formatting, so 0.456 is passed on as 45.6. The
    // no-contract marker gives a null cell.
    return (rsi == Double.MAX_VALUE) ? null : DoubleFormatter.format(rsi * 100.0D);
  }

  @Override
  public void applyColors(OrderRow row, Component renderer)
  {
    double rsi = RsiColumn.computeRsi(row);
    if (rsi != Double.MAX_VALUE) {
      // Inside the 0.2 to 0.8 band, the first color is DynamicCellColors.lightText() and the second is black. Above the
      // band the second color is ColorUtils.GREEN, below it ColorUtils.RED, and the first is black in
      // both cases.
      Color greenColor = (rsi > 0.8D) ? Color.black : (rsi >= 0.2D) ? DynamicCellColors.lightText() : Color.black;

      Color redColor = rsi > 0.8D ? ColorUtils.GREEN : rsi < 0.2D ? ColorUtils.RED : Color.black;

      // greenColor is used as the text color and redColor as the background, whatever their names
      // say.
      setTextColor(renderer, greenColor);
      setCellBackground(renderer, redColor);
    } else {
      // Without a contract the cell falls back to light text on the table background.
      setTextColor(renderer, DynamicCellColors.lightText());
      setCellBackground(renderer, DynamicCellColors.tableBackground());
    }
  }

  @Override
  public SelectorKey getSelectorKey()
  {
    return SelectorConstants.Gd;
  }

  public double rsiValue(OrderRow row) {
    return RsiColumn.computeRsi(row);
  }
}

/*
 * Shows RSI stretched so that the 0.2 to 0.8 band fills the bar. scaledRsi maps RSI linearly, and
 * the bar, the cell value and the color shade all use that mapped number. The rest mirrors
 * RsiColumn, with PercentBarRenderer drawing the bar and the colors switching at 0.5.
 */
package jcolumn;

import java.awt.Component;

import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import jclient.CellDecorator;
import jclient.ClientApplication;
import jclient.OrderRow;

import jcolumn.graphic.PercentBarRenderer;

import jtable.basic.TableCellModel;

import jutils.ColorUtils;

import feature.selector.SelectorConstants;
import feature.selector.SelectorKey;

import trader.common.tag.ColumnTag;
import trader.common.tag.DateTimeTags;

import obtator.jutils.ColorBlender;

public class RsiScaledColumn extends TickerColumnWithDynamicColors
    implements ApplyPendingTask, BarRenderedColumn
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

  RsiScaledColumn()
  {
    super(573, 4006, ColumnNode.SCALED);
  }

  @Override
  public void setUp(ClientApplication client, Layout layout, int index)
  {
    super.setUp(client, layout, 573);
    m_headerText = DateTimeTags.b3.text();
    m_toolTipText = DateTimeTags.m3.text();
    this.m_alignment = SwingConstants.RIGHT;
  }

  @Override
  public TableCellRenderer cellRenderer(TableCellModel tableModel)
  {
    return PercentBarRenderer.INSTANCE;
  }

  @Override
  public void applyColors(OrderRow row, Component renderer)
  {
    double rsi = scaledRsi(row);
    if (rsi == Double.MAX_VALUE) {
      return;
    }
    // The 0.5 threshold on the scaled value matches a raw RSI of 0.5, since 0.5 maps to itself.
    setTextColor(renderer, (rsi > 0.5D) ? ColorBlender.highShade(ColorUtils.GREEN, rsi) : ColorBlender.lowShade(ColorUtils.RED, rsi));

    setCellBackground(renderer, DynamicCellColors.tableBackground());
  }

  @Override
  public void customizeRenderer(TableCellModel tableModel, Object row, Component renderer, boolean isSelected, boolean cellHasFocus)
  {
    super.customizeRenderer(tableModel, row, renderer, isSelected, cellHasFocus);
    ((PercentBarRenderer)renderer).value(scaledRsi((OrderRow)row));
    CellDecorator.decorate((OrderRow)row, ((OrderRow)row).d(), renderer);
  }

  @Override
  public final Object cellValue(OrderRow row) {
    double rsi = scaledRsi(row);
    return (rsi == Double.MAX_VALUE) ? null : new Double(rsi);
  }

  @Override
  public SelectorKey getSelectorKey()
  {
    return SelectorConstants.Gd;
  }

  private static double scaledRsi(OrderRow row) {
    double origRsi = RsiColumn.computeRsi(row);
    // Maps 0.2 to 0 and 0.8 to 1, so 0.5 stays 0.5. Values outside the band leave the 0 to 1
    // range: 0.95 gives 1.25 and 0.1 gives about -0.167. The no-contract marker passes through
    // unchanged.
    return (origRsi == Double.MAX_VALUE) ? Double.MAX_VALUE : (origRsi - 0.2D) / 0.6D;
  }

  /**
   * Unlike cellValue and the bar, this returns the unscaled RSI.
   */
  public double rsiValue(OrderRow row) {
    return RsiColumn.computeRsi(row);
  }
}

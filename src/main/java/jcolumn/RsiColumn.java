/*
 * Shows an order row's RSI from its scan data as a bar cell drawn by PercentBarRenderer, with the
 * text colored by how far the value sits above or below 0.5. computeRsi is the shared source for
 * the numeric, colorful and scaled RSI columns. It returns Double.MAX_VALUE as a marker when the
 * row has no contract, and the cell and color methods turn that marker into a null cell or into no
 * recoloring.
 */
package jcolumn;

import java.awt.Component;

import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import jclient.CellDecorator;
import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.OrderRow;

import jcolumn.graphic.PercentBarRenderer;

import jtable.basic.TableCellModel;

import jutils.ColorUtils;

import feature.selector.SelectorConstants;
import feature.selector.SelectorKey;

import trader.common.tag.ColumnTag;
import trader.common.tag.DateTimeTags;

import obtator.jutils.ColorBlender;

class RsiColumn extends TickerColumnWithDynamicColors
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

  RsiColumn()
  {
    super(570, 4003, ColumnNode.SCALED);
  }

  @Override
  public void setUp(ClientApplication client, Layout layout, int index)
  {
    super.setUp(client, layout, 570);
    m_headerText = DateTimeTags.Z2.text();
    m_toolTipText = DateTimeTags.k3.text();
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
    double rsi = computeRsi(row);
    // With no contract the method returns before touching colors, so the renderer keeps its
    // current colors.
    if (rsi == Double.MAX_VALUE) {
      return;
    }
    // Above 0.5 the color comes from ColorBlender.highShade with ColorUtils.GREEN. At or below 0.5 it comes
    // from ColorBlender.lowShade with ColorUtils.RED. In both cases the RSI is the weight.
    setTextColor(renderer, (rsi > 0.5D) ? ColorBlender.highShade(ColorUtils.GREEN, rsi) : ColorBlender.lowShade(ColorUtils.RED, rsi));

    setCellBackground(renderer, DynamicCellColors.tableBackground());
  }

  @Override
  public void customizeRenderer(TableCellModel tableModel, Object row, Component renderer, boolean isSelected, boolean cellHasFocus)
  {
    super.customizeRenderer(tableModel, row, renderer, isSelected, cellHasFocus);
    ((PercentBarRenderer)renderer).value(computeRsi((OrderRow)row));
    CellDecorator.decorate((OrderRow)row, ((OrderRow)row).d(), renderer);
  }

  @Override
  public final Object cellValue(OrderRow row) {
    double rsi = computeRsi(row);
    // The value is boxed as a Double rather than formatted, unlike the numeric column, which
    // scales by 100.
    return (rsi == Double.MAX_VALUE) ? null : new Double(rsi);
  }

  @Override
  public SelectorKey getSelectorKey()
  {
    return SelectorConstants.Gd;
  }

  public double rsiValue(OrderRow row) {
    return computeRsi(row);
  }

  public static double computeRsi(OrderRow row)
  {
    // The no-contract check must come first; scanData() is read only for a row that has a
    // contract.
    ErrorCodes res = row.d();
    if (ErrorCodes.isNoContract(res)) {
      return Double.MAX_VALUE;
    }

    return res.scanData().rsi();
  }
}

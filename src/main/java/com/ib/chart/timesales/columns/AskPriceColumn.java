/*
 * Renders the ask price cell of a time-and-sales row and answers its tooltip. renderCellObject
 * goes to paintBackground, which lets MarketTickColumn paint first. A market row then shows its
 * own ask text; any other tick is coloured by its ask move against half a tick and drawn through
 * renderBidAsk. paintForeground separately picks the colour of the tick-dot label. setLabelText
 * resets the renderer's digits after every text change, so labels given to this column must be
 * PriceTextRenderer instances.
 */
package com.ib.chart.timesales.columns;

import com.ib.chart.timesales.Tick2;
import com.ib.chart.timesales.TimeSalesMarketRow;

import java.awt.Component;
import java.awt.event.MouseEvent;

import jcolumn.PriceTextRenderer;

import jhmds.settings.ColumnDescription;
import jhmds.settings.ColumnDescriptions;

import jtable.basic.TableCellModel;

import veldaren.TimeSalesLabel;

import jutils.CommonUtils;

import qmor.tickdot.TickDotData;
import qmor.tickdot.TickDotLocation;

public class AskPriceColumn extends MarketTickColumn {
	@Override
	protected boolean showsMidpoint() {
		// The midpoint is shown exactly when the column is set to stay blank without data.
		return isBlankWhenNoData();
	}

	@Override
	protected void setLabelText(Component label, String text) {
		super.setLabelText(label, text);
		// The unchecked cast throws ClassCastException for any label that is not a
		// PriceTextRenderer.
		updateDigits((PriceTextRenderer)label, 0.0);
	}

	@Override
	public void paintBackground(TableCellModel model, Tick2 t, Component label, boolean isSelected, boolean cellHasFocus) {
		super.paintBackground(model, t, label, isSelected, cellHasFocus);
		if (t.isMarketRow()) {
			TimeSalesMarketRow tsmr = (TimeSalesMarketRow)t;
			// A market row shows its own formatted ask text. halted holds whether that text is up
			// and is passed as the up flag, with its negation as down. Such a row is therefore
			// coloured up or down, never no-change or past-limit.
			setLabelText(label, tsmr.getAskPriceText());
			boolean halted = tsmr.isAskPriceTextUp();
			applyColorStateNoHalt(label, halted, !halted, false);
			label.setFont(tsmr.adjustFont(label.getFont()));
			return;
		}
		// Up and down are judged with half a tick as the tolerance returned by getHalfTick.
		double midpoint = getHalfTick();
		applyColorStateNoHalt(label, t.isAskUp(midpoint), t.isAskDown(midpoint), t.isAskPastLimit());
		renderBidAsk(label, t.getAskPrice(), t.getAskPriceAttribute());
	}

	public void paintForeground(TimeSalesLabel label, TickDotData data) {
		if (!(data instanceof Tick2)) {
			return;
		}
		Tick2 tick = (Tick2) data;
		boolean doPaint;
		if (tick instanceof TimeSalesMarketRow) {
			// doPaint is true when the market row has no ask text. Text that is not empty makes
			// the row paint the label itself and ends the method.
			doPaint = CommonUtils.isEmpty(((TimeSalesMarketRow) tick).getAskPriceText());
			if (!doPaint) {
				// rows carrying their own text paint the label themselves
				((TimeSalesMarketRow) tick).paintAskPrice(label);
				return;
			}
			// A market row with empty text falls through to the same price check as an ordinary
			// tick.
			doPaint = CommonUtils.isValidPrice(tick.getAskPrice());
		} else {
			doPaint = CommonUtils.isValidPrice(tick.getAskPrice());
		}
		// An invalid price sets the foreground to null; an AWT component with a null foreground
		// takes its parent's colour.
		if (!doPaint) {
			label.setForeground(null);
		} else {
			// When hasPrice holds, the foreground is cleared too. Colouring is reached only for a
			// valid price for which hasPrice is false.
			doPaint = hasPrice(tick.getAskPrice(), tick.getAskPriceAttribute());
			if (doPaint) {
				label.setForeground(null);
			} else {
				double midpoint = getHalfTick();
				doPaint = tick.isAskUp(midpoint);
				boolean down = tick.isAskDown(midpoint);
				// If the ask is up, it gets the up colour. If it is neither up nor down, the
				// direction of the last tick (isAskTickUp) decides. If it is down, it gets the
				// down colour. Past-limit outranks up and down inside applyColorState.
				if (doPaint) {
					applyColorStateNoHalt(label, doPaint, down, tick.isAskPastLimit());
				} else if (!down) {
					applyColorStateNoHalt(label, tick.isAskTickUp(), !tick.isAskTickUp(), tick.isAskPastLimit());
				} else {
					applyColorStateNoHalt(label, doPaint, down, tick.isAskPastLimit());
				}
			}
		}
	}

	@Override
	protected TickDotLocation getTickDotLocation() {
		// The tick dot is drawn at the right of the cell.
		return TickDotLocation.RIGHT;
	}

	public ColumnDescription getColumnDescription() {
		return ColumnDescriptions.ASK_PRICE;
	}

	@Override
	public boolean matchesName(String colName) {
		// A null or empty name never matches. Otherwise the test is case-sensitive against lower
		// case "ask", so "ask price" matches but "Ask Price" does not.
		boolean valid = CommonUtils.isNotEmpty(colName);
		if (valid) {
			valid = colName.contains("Ask".toLowerCase());
		}
		return valid;
	}

	public String getAskTooltip(TableCellModel model, Tick2 row, MouseEvent e) {
		// Market rows have no ask tooltip.
		if (row.isMarketRow()) {
			return null;
		}
		return super.formatPrices(row.getAskPrice(), row.getAskPriceAttribute());
	}

	@Override
	public void renderCellObject(TableCellModel model, Object value, Component label, boolean isSelected, boolean cellHasFocus) {
		// The value must be a Tick2; the cast throws for any other type.
		paintBackground(model, (Tick2) value, label, isSelected, cellHasFocus);
	}

	@Override
	public String getTooltipForRow(TableCellModel model, Object rowObject, MouseEvent e) {
		Tick2 row = (Tick2)rowObject;
		return getAskTooltip(model, row, e);
	}
}

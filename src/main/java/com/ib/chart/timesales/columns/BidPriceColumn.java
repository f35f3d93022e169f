/*
 * Renders the bid price cell of a time-and-sales row, mirroring the ask side field for field.
 * paintBackground shows a market row's own bid text, or else colours the tick's bid against half a
 * tick and draws it through renderBidAsk. paintForeground colours the tick-dot label by a cascade
 * of price validity, hasPrice, the bid move and the last tick direction. setLabelText resets the
 * renderer's digits after each text change, so labels must be PriceTextRenderer instances.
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

public class BidPriceColumn extends MarketTickColumn {
	@Override
	protected boolean showsMidpoint() {
		// The midpoint is shown exactly when the column is set to stay blank without data.
		return isBlankWhenNoData();
	}

	@Override
	protected void setLabelText(Component label, String text) {
		super.setLabelText(label, text);
		// The unchecked cast throws ClassCastException for a label that is not a
		// PriceTextRenderer.
		updateDigits((PriceTextRenderer)label, 0.0);
	}

	@Override
	public void paintBackground(TableCellModel model, Tick2 row, Component label, boolean isSelected, boolean cellHasFocus) {
		super.paintBackground(model, row, label, isSelected, cellHasFocus);
		if (row.isMarketRow()) {
			TimeSalesMarketRow tsmr = (TimeSalesMarketRow)row;
			// A market row shows its own bid text. halted holds whether that text is up: true
			// colours the label up and false colours it down, and past-limit is never set.
			setLabelText(label, tsmr.getBidPriceText());
			boolean halted = tsmr.isBidPriceTextUp();
			applyColorStateNoHalt(label, halted, !halted, false);
			label.setFont(tsmr.adjustFont(label.getFont()));
			return;
		}
		// Up and down are judged with half a tick as the tolerance.
		double midpoint = getHalfTick();
		applyColorStateNoHalt(label, row.isBidUp(midpoint), row.isBidDown(midpoint), row.isBidPastLimit());
		renderBidAsk(label, row.getBidPrice(), row.getBidPriceAttribute());
	}

	public void paintForeground(TimeSalesLabel label, TickDotData data) {
		if (!(data instanceof Tick2)) {
			return;
		}
		Tick2 tick = (Tick2) data;
		boolean doPaint;
		// A row reporting isMarketRow is cast to TimeSalesMarketRow, so it must be one.
		if (tick.isMarketRow()) {
			// Non-empty bid text lets the row paint the label itself. Empty text falls through to
			// the price check that ordinary ticks use.
			doPaint = CommonUtils.isEmpty(((TimeSalesMarketRow) tick).getBidPriceText());
			if (!doPaint) {
				// rows carrying their own text paint the label themselves
				((TimeSalesMarketRow) tick).paintBidPrice(label);
				return;
			}
			doPaint = CommonUtils.isValidPrice(tick.getBidPrice());
		} else {
			doPaint = CommonUtils.isValidPrice(tick.getBidPrice());
		}
		// An invalid price clears the foreground so the label takes its parent's colour.
		if (!doPaint) {
			label.setForeground(null);
		} else {
			// When hasPrice holds, the foreground is cleared as well; only a valid price failing
			// hasPrice is coloured.
			doPaint = hasPrice(tick.getBidPrice(), tick.getBidPriceAttribute());
			if (doPaint) {
				label.setForeground(null);
			} else {
				double midpoint = getHalfTick();
				doPaint = tick.isBidUp(midpoint);
				boolean down = tick.isBidDown(midpoint);
				// If the bid is up, it gets the up colour. If it is neither up nor down,
				// isBidTickUp decides the colour. If it is down, it gets the down colour.
				// Past-limit outranks up and down in applyColorState.
				if (doPaint) {
					applyColorStateNoHalt(label, doPaint, down, tick.isBidPastLimit());
				} else if (!down) {
					applyColorStateNoHalt(label, tick.isBidTickUp(), !tick.isBidTickUp(), tick.isBidPastLimit());
				} else {
					applyColorStateNoHalt(label, doPaint, down, tick.isBidPastLimit());
				}
			}
		}
	}

	public ColumnDescription getColumnDescription() {
		return ColumnDescriptions.BID_PRICE;
	}

	@Override
	public boolean matchesName(String colName) {
		// The test is case-sensitive against lower case "bid"; a null or empty name never matches.
		boolean valid = CommonUtils.isNotEmpty(colName);
		if (valid) {
			valid = colName.contains("Bid".toLowerCase());
		}
		return valid;
	}

	public String getBidTooltip(TableCellModel model, Tick2 row, MouseEvent e) {
		// Market rows have no bid tooltip.
		if (row.isMarketRow()) {
			return null;
		}
		return super.formatPrices(row.getBidPrice(), row.getBidPriceAttribute());
	}

	@Override
	public void renderCellObject(TableCellModel model, Object value, Component label, boolean isSelected, boolean cellHasFocus) {
		paintBackground(model, (Tick2) value, label, isSelected, cellHasFocus);
	}

	@Override
	public String getTooltipForRow(TableCellModel model, Object rowObject, MouseEvent e) {
		Tick2 row = (Tick2)rowObject;
		return getBidTooltip(model, row, e);
	}
}

/*
 * Renders the ask size cell of a time-and-sales row. A market row shows its own size text; any
 * other tick is coloured by its size change and drawn through renderVolume together with its ask
 * price. paintForeground colours the tick-dot label and lets a market row that has text paint
 * itself. isSizeTextVisible returns true here, so colour is applied on both paths; an override
 * returning false skips that colouring.
 */
package com.ib.chart.timesales.columns;

import com.ib.chart.timesales.Tick2;
import com.ib.chart.timesales.TimeSalesMarketRow;

import java.awt.Component;
import java.awt.event.MouseEvent;

import jhmds.settings.ColumnDescription;
import jhmds.settings.ColumnDescriptions;

import jtable.basic.TableCellModel;

import veldaren.TimeSalesLabel;

import jutils.CommonUtils;

import qmor.tickdot.TickDotData;
import qmor.tickdot.TickDotLocation;

public class AskSizeColumn extends MarketTickColumn {
	protected boolean isSizeTextVisible() {
		return true;
	}

	@Override
	public void paintBackground(TableCellModel model, Tick2 row, Component label, boolean isSelected, boolean cellHasFocus) {
		super.paintBackground(model, row, label, isSelected, cellHasFocus);
		if (row.isMarketRow()) {
			TimeSalesMarketRow tsmr = (TimeSalesMarketRow) row;
			// halted holds whether the ask size text is up. True colours the label up, and false
			// colours it down.
			boolean halted = tsmr.isAskSizeTextUp();
			if (isSizeTextVisible()) {
				applyColorStateNoHalt(label, halted, !halted, false);
			}
			label.setFont(tsmr.adjustFont(label.getFont()));
			setLabelText(label, tsmr.getAskSizeText());
			return;
		} else if(isSizeTextVisible()) {
			// Ordinary ticks are coloured by the size change, and past-limit is taken from the ask
			// price.
			applyColorStateNoHalt(label, row.isAskSizeUp(), row.isAskSizeDown(), row.isAskPastLimit());
		}
		// The ask price and its attribute go to renderVolume along with the size and its
		// attribute.
		renderVolume(label, row.getAskPrice(), row.getAskPriceAttribute(), row.getAskSize(), row.getAskSizeAttribute(), false);
	}

	public ColumnDescription getColumnDescription() {
		return ColumnDescriptions.ASK_SIZE;
	}

	@Override
	public boolean matchesName(String colName) {
		boolean valid = CommonUtils.isNotEmpty(colName);
		if (valid) {
			// The match is case-sensitive against lower case "ask", so a name like "ask price"
			// matches both this column and AskPriceColumn.
			valid = colName.contains("Ask".toLowerCase());
		}
		return valid;
	}

	public String getAskSizeTooltip(TableCellModel model, Tick2 row, MouseEvent e) {
		// Unlike the price column, market rows get a size tooltip as well.
		return super.formatVolumes(row.getAskSize(), row.getAskSizeAttribute());
	}

	public void paintForeground(TimeSalesLabel label, TickDotData data) {
		if (!(data instanceof Tick2)) {
			return;
		}
		Tick2 tick = (Tick2) data;
		boolean doPaint;
		if (tick instanceof TimeSalesMarketRow) {
			// Non-empty ask size text makes the market row paint the label itself; empty text
			// falls through to the volume check.
			doPaint = CommonUtils.isEmpty(((TimeSalesMarketRow) tick).getAskSizeText());
			if (!doPaint) {
				// rows carrying their own text paint the label themselves
				((TimeSalesMarketRow) tick).paintAskSize(label);
				return;
			}
			doPaint = isValidVolume(tick.getAskSize());
		} else {
			doPaint = isValidVolume(tick.getAskSize());
		}
		// An invalid size clears the foreground so the label takes its parent's colour.
		if (!doPaint) {
			label.setForeground(null);
		} else {
			// If the size is up, it gets the up colour. If it is neither up nor down, the last
			// size tick direction decides. If it is down, it gets the down colour. Past-limit
			// outranks up and down inside applyColorState.
			doPaint = tick.isAskSizeUp();
			boolean ask = tick.isAskSizeDown();
			if (doPaint) {
				applyColorStateNoHalt(label, doPaint, ask, tick.isAskPastLimit());
			} else if (!ask) {
				applyColorStateNoHalt(label, tick.isAskSizeTickUp(), !tick.isAskSizeTickUp(), tick.isAskPastLimit());
			} else {
				applyColorStateNoHalt(label, doPaint, ask, tick.isAskPastLimit());
			}
		}
	}

	@Override
	protected TickDotLocation getTickDotLocation() {
		return TickDotLocation.RIGHT;
	}

	@Override
	public void renderCellObject(TableCellModel model, Object value, Component label, boolean isSelected, boolean cellHasFocus) {
		paintBackground(model, (Tick2) value, label, isSelected, cellHasFocus);
	}

	@Override
	public String getTooltipForRow(TableCellModel model, Object rowObject, MouseEvent e) {
		Tick2 row = (Tick2) rowObject;
		return getAskSizeTooltip(model, row, e);
	}
}

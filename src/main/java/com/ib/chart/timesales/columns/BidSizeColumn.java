/*
 * Renders the bid size cell of a time-and-sales row, the bid counterpart of AskSizeColumn. A
 * market row shows its own size text; any other tick is coloured by its size change and drawn
 * through renderVolume with its bid price. paintForeground colours the tick-dot label and lets a
 * market row that has text paint itself. isSizeTextVisible returns true here, so colour is applied
 * on both paths.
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

public class BidSizeColumn extends MarketTickColumn {
	protected boolean isSizeTextVisible() {
		return true;
	}

	@Override
	public void paintBackground(TableCellModel model, Tick2 row, Component label, boolean isSelected, boolean cellHasFocus) {
		super.paintBackground(model, row, label, isSelected, cellHasFocus);
		if (row.isMarketRow()) {
			TimeSalesMarketRow tsmr = (TimeSalesMarketRow) row;
			// halted holds whether the bid size text is up. True colours the label up, and false
			// colours it down.
			boolean halted = tsmr.isBidSizeTextUp();
			if (isSizeTextVisible()) {
				applyColorStateNoHalt(label, halted, !halted, false);
			}
			label.setFont(tsmr.adjustFont(label.getFont()));
			setLabelText(label, tsmr.getBidSizeText());
			return;
		} else if(isSizeTextVisible()) {
			// Ordinary ticks are coloured by the size change, and past-limit is taken from the bid
			// price.
			applyColorStateNoHalt(label, row.isBidSizeUp(), row.isBidSizeDown(), row.isBidPastLimit());
		}
		// The bid price and its attribute go to renderVolume along with the size and its
		// attribute.
		renderVolume(label, row.getBidPrice(), row.getBidPriceAttribute(), row.getBidSize(), row.getBidSizeAttribute(), false);
	}

	public ColumnDescription getColumnDescription() {
		return ColumnDescriptions.BID_SIZE;
	}

	@Override
	public boolean matchesName(String colName) {
		boolean valid = CommonUtils.isNotEmpty(colName);
		if (valid) {
			// The match is case-sensitive against "bid", so "bid size" matches both this column
			// and BidPriceColumn.
			valid = colName.contains("Bid".toLowerCase());
		}
		return valid;
	}

	public String getBidSizeTooltip(TableCellModel model, Tick2 row, MouseEvent e) {
		// Market rows get a size tooltip too.
		return super.formatVolumes(row.getBidSize(), row.getBidSizeAttribute());
	}

	public void paintForeground(TimeSalesLabel label, TickDotData data) {
		if (!(data instanceof Tick2)) {
			return;
		}
		Tick2 tick = (Tick2) data;
		boolean doPaint;
		// A row reporting isMarketRow is cast to TimeSalesMarketRow. Non-empty size text makes
		// that row paint the label itself.
		if (tick.isMarketRow()) {
			doPaint = CommonUtils.isEmpty(((TimeSalesMarketRow) tick).getBidSizeText());
			if (!doPaint) {
				// rows carrying their own text paint the label themselves
				((TimeSalesMarketRow) tick).paintBidSize(label);
				return;
			}
			doPaint = isValidVolume(tick.getBidSize());
		} else {
			doPaint = isValidVolume(tick.getBidSize());
		}
		// An invalid size clears the foreground so the label takes its parent's colour.
		if (!doPaint) {
			label.setForeground(null);
		} else {
			// If the size is up, it gets the up colour. If it is neither up nor down,
			// isBidSizeTickUp decides the colour. If it is down, it gets the down colour.
			// Past-limit outranks up and down.
			doPaint = tick.isBidSizeUp();
			boolean bid = tick.isBidSizeDown();
			if (doPaint) {
				applyColorStateNoHalt(label, doPaint, bid, tick.isBidPastLimit());
			} else if (!bid) {
				applyColorStateNoHalt(label, tick.isBidSizeTickUp(), !tick.isBidSizeTickUp(), tick.isBidPastLimit());
			} else {
				applyColorStateNoHalt(label, doPaint, bid, tick.isBidPastLimit());
			}
		}
	}

	@Override
	public void renderCellObject(TableCellModel model, Object value, Component label, boolean isSelected, boolean cellHasFocus) {
		paintBackground(model, (Tick2) value, label, isSelected, cellHasFocus);
	}

	@Override
	public String getTooltipForRow(TableCellModel model, Object rowObject, MouseEvent e) {
		Tick2 row = (Tick2)rowObject;
		return getBidSizeTooltip(model, row, e);
	}
}

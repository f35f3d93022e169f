package com.ib.chart.timesales.columns;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ib.chart.timesales.Tick2;

import jclient.ClientApplication;
import veldaren.TimeSalesLabel;

/** The bid and ask columns of the time and sales table: the price shown and its direction colour. */
class PriceColumnsTest {
	@BeforeAll
	static void settings() {
		if (ClientApplication.current().getSettings() == null) {
			ClientApplication.current().register(belvalio.Settings.class, new belvalio.Settings());
		}
	}

	private static Tick2 quote(long time, double bid, double ask) {
		Tick2 tick = new Tick2(time, 0L);
		tick.setBidPrice(bid);
		tick.setAskPrice(ask);
		return tick;
	}

	private static TimeSalesLabel paint(MarketTickColumn column, Tick2 tick) {
		column.setUpColor(Color.green);
		column.setDownColor(Color.red);
		column.setNoChangeColor(Color.gray);
		TimeSalesLabel label = new TimeSalesLabel();
		label.setBackground(Color.white);
		column.renderCell(null, tick, label, false, false);
		return label;
	}

	@Test
	void askShowsItsPriceColouredByTheMoveFromTheAskBefore() {
		Tick2 before = quote(1000, 9.98, 10.00);
		Tick2 up = quote(2000, 9.99, 10.05);
		up.linkPrevious(before);
		TimeSalesLabel label = paint(new AskPriceColumn(), up);
		assertEquals("10.05", label.getText());
		assertEquals(Color.green, label.getForeground());

		Tick2 down = quote(3000, 9.97, 10.04);
		down.linkPrevious(up);
		assertEquals(Color.red, paint(new AskPriceColumn(), down).getForeground());
		assertEquals(Color.red, paint(new BidPriceColumn(), down).getForeground(), "the bid fell from 9.99");

		Tick2 same = quote(4000, 9.97, 10.04);
		same.linkPrevious(down);
		assertEquals(Color.gray, paint(new AskPriceColumn(), same).getForeground(), "less than half a tick is no move");
	}

	@Test
	void askWithoutAPriceOfItsOwn() {
		Tick2 before = quote(1000, 9.98, 10.00);
		Tick2 trade = new Tick2(2000, 0L);
		trade.linkPrevious(before);
		assertEquals("-\"-", paint(new AskPriceColumn(), trade).getText(), "the ask before is not repeated");
		assertEquals("?", paint(new AskPriceColumn(), new Tick2(3000, 0L)).getText(), "no ask at all");
	}

	@Test
	void aSizeHeaderOutsideATimeAndSalesWindowShowsItsBareText() {
		javax.swing.JTable table = new javax.swing.JTable(1, 1);
		ChangeCellRenderer renderer = new ChangeCellRenderer();
		assertEquals("Last_Size", renderer.getCellText(table, "Last_Size"));
	}

	@Test
	void aSizeNotSetShowsNoNumberAndASetOneShowsItself() {
		Tick2 tick = quote(1000, 10.0, 10.5);
		assertEquals("?", paint(new BidSizeColumn(), tick).getText());
		tick.setBidSize(300);
		assertEquals("300", paint(new BidSizeColumn(), tick).getText());
	}

	@Test
	void theLastColumnsShowTheTradesPriceAndSizeNotTheQuotes() {
		Tick2 trade = quote(1000, 10.0, 10.5);
		trade.setBidSize(700);
		trade.setAskSize(800);
		trade.setPrice(10.25);
		trade.setSize(300);
		assertEquals("10.25", paint(new LastPriceColumn(), trade).getText());
		assertEquals("300", paint(new LastSizeColumn(), trade).getText());
	}

	/** The windows hand the settings' tick colours to each column as a configurable column (ColumnColorizer, ColumnLayoutVisitor). */
	@Test
	void theSettingsTickColoursColourTheCells() {
		Tick2 before = quote(1000, 9.98, 10.00);
		Tick2 up = quote(2000, 9.99, 10.05);
		up.linkPrevious(before);
		jhmds.settings.IConfigurableColumn column = new AskPriceColumn();
		column.setUptickColor(Color.green);
		column.setDowntickColor(Color.red);
		column.setUnchangedColor(Color.gray);
		TimeSalesLabel label = new TimeSalesLabel();
		((MarketTickColumn) column).renderCell(null, up, label, false, false);
		assertEquals(Color.green, label.getForeground());
	}
}

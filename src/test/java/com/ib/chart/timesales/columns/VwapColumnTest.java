package com.ib.chart.timesales.columns;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ib.chart.timesales.Tick2;
import com.ib.chart.timesales.TimeSalesMarketRow;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import veldaren.TimeSalesLabel;

/** The VWAP column: a quote row's price coloured by its move from the row before. */
class VwapColumnTest {
	@BeforeAll
	static void settings() {
		if (ClientApplication.current().getSettings() == null) {
			ClientApplication.current().register(belvalio.Settings.class, new belvalio.Settings());
		}
	}

	private static Tick2 row(long time, double price) {
		Tick2 tick = new Tick2(time, 0L);
		tick.setPrice(price);
		return tick;
	}

	private static TimeSalesLabel paint(Tick2 tick) {
		VwapColumn column = new VwapColumn();
		column.setUpColor(Color.green);
		column.setDownColor(Color.red);
		column.setNoChangeColor(Color.gray);
		TimeSalesLabel label = new TimeSalesLabel();
		column.renderCell(null, tick, label, false, false);
		return label;
	}

	@Test
	void quoteRowIsColouredByItsMove() {
		Tick2 before = row(1000, 10.00);
		Tick2 up = row(2000, 10.05);
		up.linkPrevious(before);
		TimeSalesLabel label = paint(up);
		assertEquals(Color.green, label.getForeground());
		assertEquals(ColoredColumn$ColorTag.UP, ColoredColumn.getColorTag(label));
		assertEquals("10.05", label.getText());

		Tick2 down = row(3000, 10.01);
		down.linkPrevious(up);
		assertEquals(Color.red, paint(down).getForeground());
	}

	@Test
	void marketRowIsColouredByItsMidpointUnlessItsDataIsRestricted() {
		ErrorCodes contract = new ErrorCodes();
		contract.getMarketData().setBid(10.00);
		contract.getMarketData().setAsk(10.02);
		TimeSalesMarketRow row = new TimeSalesMarketRow(contract);
		contract.getMarketData().setBid(10.01);
		contract.getMarketData().setAsk(10.03);
		row.onQuoteUpdated();
		assertEquals(Color.green, paint(row).getForeground());

		contract.getMarketData().setBid(9.99);
		row.onQuoteUpdated();
		assertEquals(Color.red, paint(row).getForeground());

		contract.getEntitlements().set(false, true, true);
		TimeSalesLabel label = new TimeSalesLabel();
		label.setForeground(Color.blue);
		VwapColumn column = new VwapColumn();
		column.setUpColor(Color.green);
		column.renderCell(null, row, label, false, false);
		assertEquals(Color.blue, label.getForeground(), "restricted market data: the row keeps its colour");
	}
}

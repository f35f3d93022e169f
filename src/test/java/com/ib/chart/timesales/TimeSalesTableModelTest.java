package com.ib.chart.timesales;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import jtable.basic.ColumnStore;

/** The rows of the time and sales window's table: the order of history and live trades, turning it over, finding a time. */
class TimeSalesTableModelTest {

	private static TradeRecord trade(long time, int feedSequence, double price) {
		return new TradeRecord(time, feedSequence, price, 100L, price - 0.01, price + 0.01, price, 0, 1, 0);
	}

	private static long time(TimeSalesTableModel model, int row) {
		return ((Tick2) model.getRowAt(row, 0)).getTime();
	}

	@Test
	void aLiveTradeGoesAfterTheHistoryWhateverItsFeedCount() {
		TimeSalesTableModel model = new TimeSalesTableModel(new ColumnStore());
		model.addTrade(trade(1000, 500, 10.0), 0);
		model.addTrade(trade(2000, 501, 10.1), 0);
		// the live feed counts from 1 again
		model.addTrade(trade(3000, 1, 10.2), 0);
		assertFalse(model.isReversed(), "oldest first at the start");
		assertEquals(3000, time(model, 2));

		model.reverse();
		assertTrue(model.isReversed());
		assertEquals(3000, time(model, 0), "newest on top once turned over");
		assertEquals(1000, time(model, 2));
		assertEquals(10.2, ((Tick2) model.getRowAt(0, 0)).getPrice(), 1e-9);
	}

	@Test
	void theRowOfATimeIsTheNewestAtOrBeforeIt() {
		TimeSalesTableModel model = new TimeSalesTableModel(new ColumnStore());
		model.addTrade(trade(1000, 1, 10.0), 0);
		model.addTrade(trade(2000, 2, 10.1), 0);
		model.addTrade(trade(3000, 3, 10.2), 0);
		assertEquals(1, model.rowForTime(2500));
		assertEquals(-1, model.rowForTime(500), "before the first tick");
		model.reverse();
		assertEquals(1, model.rowForTime(2000));
		assertEquals(0, model.rowForTime(9000));
		model.clear();
		assertEquals(0, model.getTickCount());
	}
}

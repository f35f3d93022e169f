package com.ib.chart.timesales;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The time and sales table's row order, its highlight rules and its unique timestamps. */
class TimeSalesRulesTest {
	private static Tick2 trade(long time, int seq, double price, long size) {
		Tick2 t = new Tick2(time, seq);
		t.setPrice(price);
		t.setSize(size);
		return t;
	}

	@Test
	void comparatorsOrderBySequenceThenTimeThenVolumeAndAreOpposite() {
		Tick2 a = trade(1000, 1, 10.0, 5);
		Tick2 b = trade(1000, 1, 10.0, 7);
		Tick2 c = trade(500, 2, 9.0, 1);
		assertEquals(-1, TimeSalesComparator.ASCENDING.compare(a, b));
		assertEquals(1, TimeSalesComparator.DESCENDING.compare(a, b));
		assertTrue(TimeSalesComparator.ASCENDING.compare(b, c) < 0, "sequence decides before time");
		Tick2 noPrice = new Tick2(1000, 1);
		noPrice.setSize(5);
		assertTrue(TimeSalesComparator.ASCENDING.compare(noPrice, a) < 0, "a missing value sorts before a valid one");
		assertSame(TimeSalesComparator.DESCENDING, TimeSalesComparator.ASCENDING.opposite());
		assertSame(TimeSalesComparator.ASCENDING, TimeSalesComparator.DESCENDING.opposite());
	}

	@Test
	void highlightRules() {
		TimeSalesModel model = new TimeSalesModel();
		PriceHighlightRule price = new PriceHighlightRule(model);
		assertEquals(2, price.getHighlight(trade(1, 1, 10.0, 1), null));
		assertEquals(1, price.getHighlight(new Tick2(1, 1), null));

		// last price: highlighted when it differs from the row before
		model.addRow(trade(1000, 1, 10.0, 1));
		model.addRow(trade(2000, 2, 10.0, 1));
		model.addRow(trade(3000, 3, 10.5, 1));
		LastPriceHighlightRule last = new LastPriceHighlightRule(model);
		model.setAscending(true);
		assertEquals(2, last.getHighlight(model.getRow(2), model.getRow(1)), "10.5 after 10.0");
		assertEquals(1, last.getHighlight(model.getRow(1), model.getRow(0)), "same previous price");
		assertEquals(2, last.getHighlight(model.getRow(0), null), "the first row with a last price");
		model.setAscending(false);
		assertEquals(3000, model.getRow(0).getTime());
	}

	@Test
	void eachRowTakesItsHighlightAsItIsAddedAndAgainWhenTheRuleChanges() {
		TimeSalesModel model = new TimeSalesModel();
		Tick2 quote = new Tick2(500, 0);
		quote.setBidPrice(9.9);
		model.addRow(quote);
		model.addRow(trade(1000, 1, 10.0, 1));
		model.addRow(trade(2000, 2, 10.0, 1));
		model.setAscending(true);
		assertTrue(model.getRow(1).isHighlighted(null), "a trade has a price");
		assertTrue(!model.getRow(0).isHighlighted(null), "a quote has none");
		model.setHighlightMode(TimeSalesModel.HIGHLIGHT_LAST_PRICE);
		assertEquals(model.getHighlight(2) == 2, model.getRow(2).isHighlighted(null));
	}

	@Test
	void uniqueTimestampsStepForwardAndTrimTheOldest() {
		UniqueTimestampSet set = new UniqueTimestampSet();
		assertEquals(100, set.addUnique(100));
		assertEquals(101, set.addUnique(100));
		assertEquals(102, set.addUnique(100));
		for (long t = 200; t < 1000; t += 100) {
			set.addUnique(t);
		}
		assertEquals(10, set.size());
		assertEquals(101L, set.first(), "the oldest entry goes once the set grows past ten");
		set.addUnique(5000);
		assertEquals(9, set.size());
		assertEquals(200L, set.first(), "an entry more than 3000 before the new time goes too");
	}

	@Test
	void tradeHandlerFillsTheRowOnce() {
		TradeFieldHandler h = new TradeFieldHandler();
		Tick2 row = new Tick2(0, 0);
		assertTrue(h.isEnabled(row));
		h.setValue(null, row, new TradeRecord(1234, 7, 10.25, -1, 10.2, 10.3, 10.1, 3, 1, 0));
		assertEquals(0L, row.getSize(), "a size of -1 is stored as 0");
		assertEquals(10.25, row.getPrice());
		assertEquals(10.25, row.getTradeBid(), "the Last column's price of the row is its trade's");
		assertTrue(row.isTradeBuy(0.05) && !row.isTradeSell(0.04), "the quote at the trade (10.2 / 10.3) sets its side");
		assertEquals(false, row.isPriceOnly());
		Tick2 priceOnly = new Tick2(0, 0);
		h.setValue(null, priceOnly, new TradeRecord(1234, 8, 10.25, 0, 10.2, 10.3, 10.1, 3, 1, 0));
		assertTrue(priceOnly.isPriceOnly(), "a price without a size");
		assertEquals(false, h.isEnabled(row));
	}
}

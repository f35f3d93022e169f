package feature.tape.navigation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import feature.tape.data.TapeTickData;
import feature.tape.data.TapeTickType;
import jhmds.settings.ColumnDescriptions;
import jtable.basic.ColumnSettings;
import solleza.xml.HistoricalTick;

/** The tape's column filters: which ticks a shown column accepts, and which rows change a shown column. */
class TapeFilterContextTest {
	private static TapeTickData last(long time, double price, long size) {
		return TapeTickData.fromHistoricalTick(new HistoricalTick(time, price, size, "NYSE", 0), TapeTickType.LAST, null);
	}

	private static TapeTickData bid(long time, double price, long size) {
		return TapeTickData.fromHistoricalTick(new HistoricalTick(time, price, size, "NYSE", 0), TapeTickType.BID, null);
	}

	private static TapeFilterContext context(int... columns) {
		TapeFilterContext c = new TapeFilterContext();
		c.loadSettings(new ColumnSettings(columns));
		return c;
	}

	@Test
	void priceColumnKeepsOnlyPriceChanges() {
		List ticks = new ArrayList();
		ticks.add(last(1000, 10.0, 100));
		ticks.add(last(2000, 10.0, 300));
		ticks.add(bid(2500, 9.9, 100));
		ticks.add(last(3000, 10.1, 100));
		List shown = context(ColumnDescriptions.PRICE.getId()).filter(ticks, false);
		assertEquals(2, shown.size());
		assertEquals(3000, ((TapeTickData) shown.get(1)).getTime());

		// with the size column shown the price filter is off and sizes decide
		shown = context(ColumnDescriptions.PRICE.getId(), ColumnDescriptions.SIZE.getId()).filter(ticks, false);
		assertEquals(List.of(1000L, 2000L, 3000L), times(shown));
	}

	@Test
	void spreadAndTradeRules() {
		TapeFilterContext spread = context(ColumnDescriptions.SPREAD.getId());
		TapeTickData quote = bid(1000, 9.9, 100);
		assertFalse(new TradeRuleFilter(spread).accepts(quote, true), "not loaded: off");
		TapeFilterContext trade = context(ColumnDescriptions.TRADE.getId());
		assertTrue(trade.accepts(last(1000, 10.0, 100), false), "a trade always passes");
		assertFalse(trade.accepts(quote, true), "a quote without a spread does not");
		assertTrue(context(ColumnDescriptions.PRICE.getId()).accepts(last(1, 10, 1), false));
		assertFalse(context().accepts(last(1, 10, 1), false), "no column shown");
	}

	private static List times(List ticks) {
		List l = new ArrayList();
		for (Object o : ticks) {
			l.add(((TapeTickData) o).getTime());
		}
		return l;
	}
}

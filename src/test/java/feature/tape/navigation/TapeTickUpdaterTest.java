package feature.tape.navigation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import feature.tape.data.TapeTickData;
import feature.tape.data.TapeTickType;
import solleza.xml.HistoricalTick;

/** Historical ticks of the four queries merged into the tape's rows by time. */
class TapeTickUpdaterTest {
	@Test
	void ticksOfOneTimeShareARowUntilTheirTypeRepeats() {
		List rows = new ArrayList();
		TapeTickUpdater updater = new TapeTickUpdater(() -> null, rows);
		List last = new ArrayList();
		last.add(new HistoricalTick(2000, 10.0, 100, "NYSE", 0));
		last.add(new HistoricalTick(1000, 9.9, 50, "ARCA", 0));
		updater.addTicks(TapeTickType.LAST, last);
		assertEquals(1000, ((TapeTickData) rows.get(0)).getTime(), "kept in time order");

		List bids = new ArrayList();
		bids.add(new HistoricalTick(2000, 9.95, 300, null, 0));
		bids.add(new HistoricalTick(2000, 9.96, 200, null, 0));
		updater.addTicks(TapeTickType.BID, bids);
		assertEquals(3, rows.size());
		TapeTickData merged = (TapeTickData) rows.get(1);
		assertTrue(merged.hasLast() && merged.hasBid(), "the first bid joins the trade of its time");
		assertEquals(9.95, merged.getBidPrice());
		assertEquals(9.96, ((TapeTickData) rows.get(2)).getBidPrice(), "the second bid gets its own row");

		List more = new ArrayList();
		more.add(new HistoricalTick(1000, 9.9, 50, "ARCA", 0));
		updater.addTicks(TapeTickType.LAST, more, 1000);
		assertEquals(3, rows.size(), "a tick at the boundary time is dropped");
	}
}

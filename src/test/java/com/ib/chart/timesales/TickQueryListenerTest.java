package com.ib.chart.timesales;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import solleza.xml.Events;
import solleza.xml.Gap;
import solleza.xml.HistoricalTick;
import solleza.xml.Open;
import solleza.xml.ResultSet;
import solleza.xml.TickEvent;

/** A historical query's result set goes into the time and sales rows by its data type. */
class TickQueryListenerTest {
	private static ResultSet result(String type, Object... items) {
		Events events = new Events();
		for (Object o : items) {
			events.add((solleza.xml.Event) o);
		}
		ResultSet rs = new ResultSet();
		rs.setDataType(type);
		rs.setConId("8314");
		rs.setEvents(events);
		return rs;
	}

	@Test
	void resultsAreRoutedByDataTypeAndEventsKept() {
		TimeSalesModel model = new TimeSalesModel();
		TickQueryListener listener = new TickQueryListener(model, 5000);
		Open open = new Open();
		Gap gap = new Gap();
		listener.handleResult(null, result("Last", open, gap));
		assertEquals(2, model.getEvents().size());
		assertEquals(gap, model.getEvents().get(0), "gaps are handed over before opens");

		model.addBidList(java.util.List.of(new TickEvent(1000, 9.9, 10.1, 300, 200, 0)), 0);
		assertEquals(1, model.getRowCount());
		assertEquals(9.9, model.getRow(0).getBidPrice());

		listener.addTrade(new TradeRecord(2000, 1, 10.0, 100, 9.9, 10.1, 10.0, 0, 1, 0));
		assertEquals(2, model.getRowCount());
		assertTrue(model.getRow(0).hasTrade(), "newest first");
		listener.setLimit(1);
		model.addLast(new HistoricalTick(3000, 10.2, 50, null, 0), 0);
		assertEquals(1, model.getRowCount(), "the limit drops the oldest rows");
		listener.finish();
		assertTrue(model.isReady());
	}
}

package feature.tape.navigation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.ib.chart.timesales.TimeSalesView;

import feature.tape.query.EventRelationship;
import jclient.ErrorCodes;
import jtable.basic.CorporateHotkeyEntry;
import solleza.xml.Event;
import veldaren.plaf.buttons.NavigationDirection;

/** The tick source of a tape query, seen through the time and sales view its query service calls. */
class TapeClientTest {
	final TapeChartController tape = new TapeChartController(new NavigationQueryHandler() {
		public void step(NavigationDirection direction, int seriesId, long time, boolean inclusive, int count, CorporateHotkeyEntry columns) {
		}

		public EventRelationship queryRelationship(ErrorCodes account, Event[] events) {
			return EventRelationship.NONE;
		}

		public void destroy() {
		}
	});

	@Test
	void onlyTheCurrentQueryMovesTheTapeTime() {
		TapeChartController.getQueryCounter(tape).set(2);
		TimeSalesView superseded = new TapeClient(tape, "AAPL", 1);
		TimeSalesView current = new TapeClient(tape, "AAPL", 2);

		superseded.setOffset(9000L);
		assertEquals(0L, TapeChartController.getLastTime(tape));

		current.setOffset(5000L);
		assertEquals(5000L, TapeChartController.getLastTime(tape));
		current.setOffset(4000L);
		assertEquals(5000L, TapeChartController.getLastTime(tape), "the time only moves forward");
	}
}

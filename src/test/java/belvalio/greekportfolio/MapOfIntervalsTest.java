package belvalio.greekportfolio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

/** The greek alarm intervals are kept as XML: each greek's bounds come back, an unset bound as null. */
class MapOfIntervalsTest {

	private static NumberInterval interval(String lower, String upper) {
		NumberInterval i = new NumberInterval();
		i.setBounds(lower, upper);
		return i;
	}

	@Test
	void intervalsSurviveTheirXmlWithUnsetBoundsKeptUnset() {
		MapOfIntervals map = new MapOfIntervals();
		map.put("delta", interval("-500", "500"));
		map.put("gamma", interval(null, "12.5"));
		map.put("vega", interval("0", null));

		MapOfIntervals back = MapOfIntervals.fromXml(MapOfIntervals.toXml(map));

		assertEquals(3, back.size());
		assertEquals("-500", ((NumberInterval) back.get("delta")).getLowerBound());
		assertEquals("500", ((NumberInterval) back.get("delta")).getUpperBound());
		assertNull(((NumberInterval) back.get("gamma")).getLowerBound());
		assertEquals("12.5", ((NumberInterval) back.get("gamma")).getUpperBound());
		assertEquals("0", ((NumberInterval) back.get("vega")).getLowerBound());
		assertNull(((NumberInterval) back.get("vega")).getUpperBound());
		assertNull(MapOfIntervals.toXml(null));
		assertNull(MapOfIntervals.fromXml(null));
	}
}

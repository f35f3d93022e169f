package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

class TimeWindowTest {

	@Test
	void activeOnlyBetweenStartAndEnd() {
		long now = System.currentTimeMillis();
		assertTrue(new TimeWindow(true, now - 60000, now + 60000).isActive());
		assertFalse(new TimeWindow(true, now + 60000, now + 120000).isActive());
		assertFalse(new TimeWindow(true, now - 120000, now - 60000).isActive());
		assertTrue(TimeWindow.UNBOUNDED.isActive());
	}

	@Test
	void unboundedWindowHasNoTextAndIsNeverActive() {
		TimeWindow window = new TimeWindow(false, 0, Long.MAX_VALUE);
		assertFalse(window.isActive());
		assertEquals("", window.getStartText());
		assertEquals("", window.getEndText());
	}

	@Test
	void onlyTheEndTextNamesTheZone() {
		long end = System.currentTimeMillis();
		TimeWindow window = new TimeWindow(true, end - 3600000, end);
		TimeZone zone = TimeZone.getDefault();
		String name = zone.getDisplayName(zone.inDaylightTime(new Date(end)), TimeZone.SHORT);
		assertTrue(window.getEndText().endsWith(" " + name), window.getEndText());
		assertFalse(window.getStartText().contains(name));
	}
}

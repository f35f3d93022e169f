package obtator.jutils;

import java.util.Date;
import java.util.TimeZone;

/**
 * Time zone names and comparisons for display.
 */
public class TimeZoneUtils {
	/** Whether the two zones give the same offsets (same rules), whatever their ids. */
	public static boolean isSameZone(TimeZone a, TimeZone b) {
		return a == b || (a != null && b != null && a.hasSameRules(b));
	}

	/** The zone's name at that date (daylight or standard); style is TimeZone.SHORT (0) or LONG (1). */
	public static String zoneLabel(TimeZone zone, Date date, int style) {
		return zone.getDisplayName(zone.inDaylightTime(date), style);
	}

	public static String getDisplayName(TimeZone zone, Date date, int style) {
		return zoneLabel(zone, date, style);
	}

	public static TimeZone getTimeZone(String id) {
		return id == null ? TimeZone.getDefault() : TimeZone.getTimeZone(id);
	}
}

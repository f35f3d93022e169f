package obtator.jutils;

import java.util.Date;
import java.util.TimeZone;

public class TimeZoneNames {
	/** The zone's name at that date (daylight or standard); style is TimeZone.SHORT (0) or LONG (1). */
	public static String getDisplayName(TimeZone zone, Date date, int style) {
		return zone.getDisplayName(zone.inDaylightTime(date), style);
	}
}

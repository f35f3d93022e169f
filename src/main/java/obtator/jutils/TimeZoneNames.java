package obtator.jutils;

import java.util.Date;
import java.util.TimeZone;

public class TimeZoneNames {
	public static String getDisplayName(TimeZone a0, Date a1, int a2) {
		return null;
	}
}

package jutils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Time of day text (HH:mm:ss) of a timestamp in milliseconds, in a time zone (the default one when
 * null); 0 or less gives an empty text.
 */
public final class TimeFormatter {
	private TimeFormatter() {
	}

	public static String format(long millis, TimeZone zone) {
		if (millis <= 0) {
			return "";
		}
		SimpleDateFormat f = new SimpleDateFormat("HH:mm:ss");
		f.setTimeZone(zone != null ? zone : TimeZone.getDefault());
		return f.format(new Date(millis));
	}
}

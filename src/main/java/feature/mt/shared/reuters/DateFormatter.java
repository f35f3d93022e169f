package feature.mt.shared.reuters;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * The date text of the news servlet, in UTC.
 */
public class DateFormatter {

	private static SimpleDateFormat newFormat() {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd-HH:mm:ss");
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format;
	}

	public static String format(Date date) {
		return newFormat().format(date);
	}

	public static Date parse(String text) throws ParseException {
		return newFormat().parse(text);
	}
}

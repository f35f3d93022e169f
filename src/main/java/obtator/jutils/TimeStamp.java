package obtator.jutils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeStamp {
    private static TimeZone timeZone = TimeZone.getDefault();
    private final long time = System.currentTimeMillis();

    public static void setTimeZone(TimeZone tz) {
        timeZone = tz;
    }

    public String format() {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd HH:mm:ss z");
        f.setTimeZone(timeZone);
        return f.format(new Date(time));
    }
}

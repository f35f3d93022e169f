package obtator.jutils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CalendarTime {
    private final long time;

    public CalendarTime(long time) {
        this.time = time;
    }

    public long getTimeInMillis() {
        return time;
    }

    public String toLongString() {
        return new SimpleDateFormat("yyyyMMdd HH:mm:ss.SSS").format(new Date(time));
    }

    public String toShortString() {
        return new SimpleDateFormat("HH:mm:ss").format(new Date(time));
    }
}

package obtator.jutils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dates as yyyyMMdd.
 */
public class ExpiryFormat {

    private static String format(Date d) {
        return new SimpleDateFormat("yyyyMMdd").format(d);
    }

    /** Today as the number yyyyMMdd. */
    public static int currentDate() {
        return Integer.parseInt(format(new Date()));
    }

    /** The nearest expiry: the third Friday of this month, or of next month once it has passed. */
    public static String immediateExpiry() {
        Calendar today = Calendar.getInstance();
        Calendar c = thirdFriday(today.get(Calendar.YEAR), today.get(Calendar.MONTH));
        if (c.get(Calendar.DAY_OF_YEAR) < today.get(Calendar.DAY_OF_YEAR)) {
            today.add(Calendar.MONTH, 1);
            c = thirdFriday(today.get(Calendar.YEAR), today.get(Calendar.MONTH));
        }
        return format(c.getTime());
    }

    private static Calendar thirdFriday(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        while (c.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) {
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        c.add(Calendar.DAY_OF_MONTH, 14);
        return c;
    }

    /** The date the program's classes were built, read from the jar's manifest when there is one. */
    public static String getBuildDate() {
        Package p = ExpiryFormat.class.getPackage();
        String v = p == null ? null : p.getImplementationVersion();
        return v == null ? "unknown" : v;
    }
}

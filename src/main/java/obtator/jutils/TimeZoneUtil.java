package obtator.jutils;

import java.util.TimeZone;

/**
 * Time zones by id.
 */
public class TimeZoneUtil {

    public static TimeZone getTimeZone(String id) {
        return TimeZone.getTimeZone(id);
    }

    /** TimeZone.getTimeZone falls back to GMT for an unknown id; such a zone is not valid. */
    public static boolean isValid(String id, TimeZone zone) {
        return id != null && zone != null && (zone.getID().equals(id) || "GMT".equals(id));
    }
}

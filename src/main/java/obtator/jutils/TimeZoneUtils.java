package obtator.jutils;

public class TimeZoneUtils {
}

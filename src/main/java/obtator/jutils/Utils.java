package obtator.jutils;

public class Utils {

    /** Sleeps; false when interrupted. */
    public static boolean sleep(long ms) {
        return DebugFlags.sleep(ms);
    }

    public static boolean sameText(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}

package jutils;

/**
 * Reads numbers from user text; unreadable text gives the unset value.
 */
public class NumberParser {

    public static double toDouble(String s) {
        if (s == null) {
            return Double.MAX_VALUE;
        }
        return Logger.parseDouble(s.replace(",", ""));
    }

    public static int toInt(String s) {
        if (s == null) {
            return Integer.MAX_VALUE;
        }
        return Logger.parseInt(s.replace(",", ""));
    }
}

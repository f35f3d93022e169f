package jutils;

/**
 * Checks of numbers typed as text.
 */
public class NumberUtils {

    /** True for an optional minus sign followed by digits only, that fits an int. */
    public static boolean isInteger(String text) {
        if (text == null || text.trim().length() == 0) {
            return false;
        }
        try {
            Integer.parseInt(text.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}

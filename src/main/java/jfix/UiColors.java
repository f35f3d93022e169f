package jfix;

import java.util.HashMap;

/**
 * A received message as tag to value, e.g. the colour settings sent in tag 9804.
 */
public class UiColors extends HashMap<Integer, String> {

    public String getValue(int tag) {
        return get(Integer.valueOf(tag));
    }

    /** The number in the text; Double.MAX_VALUE (unset) for empty or unreadable text. */
    public static double parseDouble(String text) {
        if (text == null || text.trim().length() == 0) {
            return Double.MAX_VALUE;
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return Double.MAX_VALUE;
        }
    }
}

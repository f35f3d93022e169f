package jfix;

/**
 * FIX open/close indicator of an order for the open/close text of the leg table.
 */
public class Labels {

    public static final String OPEN = "O";
    public static final String CLOSE = "C";

    /** "O" or "C" for an opening or closing value, null for any other. */
    public static String forValue(String value) {
        if (value == null) {
            return null;
        }
        String v = value.trim();
        if (v.equalsIgnoreCase("O") || v.equalsIgnoreCase("Open")) {
            return OPEN;
        }
        if (v.equalsIgnoreCase("C") || v.equalsIgnoreCase("Close")) {
            return CLOSE;
        }
        return null;
    }
}

package feature.market;

/**
 * Reads numbers typed into value cells: grouping commas and spaces are ignored, and a trailing K
 * or M multiplies by a thousand or a million. Text that is no number gives Double.MAX_VALUE.
 */
public final class NumberParser {
    private NumberParser() {
    }

    public static double parse(String text) {
        if (text == null) {
            return Double.MAX_VALUE;
        }
        String s = text.replace(",", "").replace(" ", "").toUpperCase();
        double factor = 1;
        if (s.endsWith("K")) {
            factor = 1000;
            s = s.substring(0, s.length() - 1);
        } else if (s.endsWith("M")) {
            factor = 1000000;
            s = s.substring(0, s.length() - 1);
        }
        try {
            return Double.parseDouble(s) * factor;
        } catch (NumberFormatException e) {
            return Double.MAX_VALUE;
        }
    }
}

package jutils;

/**
 * Text helpers.
 */
public class TextUtil {

    public static String concat(Object[] parts) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; parts != null && i < parts.length; i++) {
            sb.append(parts[i]);
        }
        return sb.toString();
    }

    public static boolean isBlank(String s) {
        return Logger.isBlank(s);
    }

    public static String toStringOrEmpty(Object o) {
        return o == null ? "" : o.toString();
    }

    public static boolean hasNonAscii(String s) {
        for (int i = 0; s != null && i < s.length(); i++) {
            if (s.charAt(i) > 127) {
                return true;
            }
        }
        return false;
    }

    /** " name" for true, " -name" for false. */
    public static String plusPrefix(String name, boolean on) {
        return (on ? " " : " -") + name;
    }
}

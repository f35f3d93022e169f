package jutils;

/**
 * Small text checks.
 */
public final class TextUtils {
    private TextUtils() {
    }

    /** True for a text with at least one character that is not white space. */
    public static boolean hasText(String text) {
        return text != null && text.trim().length() > 0;
    }
}

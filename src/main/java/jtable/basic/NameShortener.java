package jtable.basic;

/**
 * Shortens display names: words are cut to their first letters while the name is too long.
 */
public class NameShortener {

    private static final int MAX_LENGTH = 20;

    public static String shorten(String name) {
        if (name == null || name.length() <= MAX_LENGTH) {
            return name;
        }
        StringBuilder sb = new StringBuilder();
        String[] words = name.trim().split("\\s+");
        for (int i = 0; i < words.length; i++) {
            sb.append(i == words.length - 1 ? words[i] : words[i].substring(0, 1));
        }
        String s = sb.toString();
        return s.length() <= MAX_LENGTH ? s : s.substring(0, MAX_LENGTH);
    }
}

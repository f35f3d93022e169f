package feature.rss.research;

import jutils.Logger;

/**
 * Encapsulates the logic for highlighting text in text content.
 */
public class TextHighlighter {
    /**
     * Stored in lower case; the haystack is lowered too, so matching ignores case.
     */
    private final String needle;
    private final int needleLength;

    /**
     * Creates a highlighter for the given search text, which is matched ignoring case.
     */
    public TextHighlighter(String lookingFor) {
        needle = Logger.nullToEmpty(lookingFor).toLowerCase();
        needleLength = needle.length();
    }

    /**
     * Highlights occurrences of the search item in the given text and returns the new value.
     * @param haystack text to search in
     * @param highlightStart text inserted before each occurrence
     * @param highlightEnd text inserted after each occurrence
     * @return The modified value with occurrences of the search string highlighted.
     */
    public String highlight(String haystack, String highlightStart, String highlightEnd) {
        // Positions found in the lowered copy are used to cut the original text, which assumes
        // lowering keeps the length the same.
        String lowercase = Logger.nullToEmpty(haystack).toLowerCase();

        StringBuilder highlighter = new StringBuilder();
        int searchFrom = 0;
        // An empty search text has nothing to highlight
        int match = (needleLength == 0) ? -1 : lowercase.indexOf(needle);

        while (match != -1) {
            highlighter.append(haystack.substring(searchFrom, match));
            highlighter.append(highlightStart);
            // The search continues after the match, so overlapping hits are not found: "aa" in
            // "aaa" gives one highlight, then "a".
            searchFrom = match + needleLength;
            highlighter.append(haystack.substring(match, searchFrom));
            highlighter.append(highlightEnd);
            match = lowercase.indexOf(needle, searchFrom);

            if (ResearchMode.state != 0) {
                break;
            }
        }

        highlighter.append(haystack.substring(searchFrom));
        return highlighter.toString();
    }
}

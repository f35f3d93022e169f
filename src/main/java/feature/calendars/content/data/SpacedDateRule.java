/*
 * Handles labels whose date comes after some leading words, and returns those words unchanged in
 * front of the formatted date.
 */
package feature.calendars.content.data;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Tries to parse the date after each space in the label, keeping the text before it as a prefix.
 */
class SpacedDateRule extends DateRule {

    SpacedDateRule(String parseTemplate, String formatTemplate, String altFormatTemplate) {
        super(parseTemplate, formatTemplate, altFormatTemplate);
    }

    @Override
    protected String formatValue(String rawLabel, boolean startValue) {
        if ((fullFormat == null) || (displayFormat == null)) {
            return null;
        }

        int space = rawLabel.indexOf(' ');
        while (space >= 0) {
            ++space;
            try {
                // This parse overload returns null instead of throwing on a mismatch. Formatting
                // that null then throws, and the catch treats it as a miss like any other.
                Date parseResult = fullFormat.parse(rawLabel, new ParsePosition(space));
                StringBuilder result = new StringBuilder(rawLabel.substring(0, space));
                if ((startValue) || (shortFormat == null)) {
                    String formatPrint = displayFormat.format(parseResult);
                    formatPrint = uppercaseMonth(formatPrint, parseResult);
                    result.append(formatPrint);
                } else {
                    result.append(shortFormat.format(parseResult));
                }
                return result.toString();
            } catch (Exception x) {
            }
            // The search starts just past the last space, so each pass tries the next word. For
            // Week of Mar. 05 plus a year, the try after Week fails and the try after of gives
            // Week of MAR 5.
            space = rawLabel.indexOf(' ', space);
        }
        return null;
    }
}

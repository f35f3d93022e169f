/*
 * Turns a date label into display text. The label is parsed with one pattern and then printed with
 * the display pattern, with the month upper-cased, for start values, or with the optional short
 * pattern for end values.
 */
package feature.calendars.content.data;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class DateRule {
    protected final SimpleDateFormat fullFormat;
    protected final SimpleDateFormat displayFormat;
    protected final SimpleDateFormat shortFormat;
    protected final String pattern;

    DateRule(String parseTemplate, String formatTemplate, String altFormatTemplate) {
        this.pattern = formatTemplate;
        // Only parsing is pinned to US month names; the display and short formats use the default
        // locale, like the month format that uppercaseMonth searches with.
        fullFormat = new SimpleDateFormat(parseTemplate, Locale.US);
        displayFormat = new SimpleDateFormat(formatTemplate);
        shortFormat = (altFormatTemplate != null) ? new SimpleDateFormat(altFormatTemplate) : null;
    }

    // Rule without formats; formatValue returns null unless overridden
    DateRule() {
        pattern = null;
        fullFormat = null;
        displayFormat = null;
        shortFormat = null;
    }

    protected String formatValue(String rawLabel, boolean startValue) {
        if ((fullFormat == null) || (displayFormat == null) || (pattern == null)) {
            return null;
        }
        String result = null;
        try {
            // Any failure here, including a null label, is swallowed and leaves null, so
            // Indicator.formatLabel moves on to the next rule.
            Date parseResult = fullFormat.parse(rawLabel);
            if ((startValue) || (shortFormat == null)) {
                result = displayFormat.format(parseResult);
                result = uppercaseMonth(result, parseResult);
            } else {
                result = shortFormat.format(parseResult);
            }
        } catch (Exception x) {
        }
        return result;
    }

    protected String uppercaseMonth(String output, Date value) {
        // Example with display pattern MMM d in an English locale: a March 5 value prints as Mar 5
        // and becomes MAR 5. replaceFirst treats the month name as a regular expression and
        // changes only its first match.
        if (pattern.contains("MMM")) {
            String monthName = Indicator.getMonthFormat().format(value);
            output = output.replaceFirst(monthName, monthName.toUpperCase());
        }
        return output;
    }
}

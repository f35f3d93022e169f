package feature.calendars.content.data;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Quarter labels, "Q1 2024" or "1Q 2024": shown as "Q1 2024" for a start label and "Q1" for an
 * end label. Any other label gives null, so the next rule is tried.
 */
class CustomDateRule extends DateRule {

    private static final Pattern quarterLabel = Pattern.compile("(?:Q([1-4])|([1-4])Q)\\s+(\\d{4})", Pattern.CASE_INSENSITIVE);

    @Override
    protected String formatValue(String rawLabel, boolean startValue) {
        Matcher matcher = quarterLabel.matcher(rawLabel.trim());
        if (!matcher.matches()) {
            return null;
        }
        String quarter = "Q" + ((matcher.group(1) != null) ? matcher.group(1) : matcher.group(2));
        return startValue ? quarter + " " + matcher.group(3) : quarter;
    }
}

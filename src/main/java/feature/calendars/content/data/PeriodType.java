/*
 * Uses the same self-registering label pattern as MetricType, with the single constant Year.
 * fromLabel upper-cases its input, so year and YEAR both find it, and null or unknown text gives
 * null.
 */
package feature.calendars.content.data;

import java.util.HashMap;
import java.util.Map;

import jutils.Logger;

public class PeriodType {

    /**
     * Declared before year so that the map exists when year's constructor registers it.
     */
    private static final Map<String, PeriodType> byLabel = new HashMap<>();

    public static final PeriodType year = new PeriodType("Year");

    private final String label;

    /**
     * @return the label
     */
    public String getLabel() {
        return label;
    }

    private PeriodType(String value) {
        this.label = value;
        byLabel.put(value.toUpperCase(), this);
    }

    public static PeriodType fromLabel(String value) {
        String uppercaseKey = Logger.nullToEmpty(value).toUpperCase();
        return byLabel.get(uppercaseKey);
    }

    @Override
    public String toString() {
        return label;
    }
}

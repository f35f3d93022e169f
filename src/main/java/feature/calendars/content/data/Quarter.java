package feature.calendars.content.data;

import java.util.HashMap;
import java.util.Map;

import jutils.Logger;

/**
 * Fiscal quarters by label ("Q1".."Q4", case ignored). An unknown label gives null.
 */
public class Quarter {

    private static final Map<String, Quarter> byLabel = new HashMap<>();

    public static final Quarter q1 = new Quarter("Q1", 1);
    public static final Quarter q2 = new Quarter("Q2", 2);
    public static final Quarter q3 = new Quarter("Q3", 3);
    public static final Quarter q4 = new Quarter("Q4", 4);

    private final String label;
    private final int number;

    public String getLabel() {
        return label;
    }

    public int getNumber() {
        return number;
    }

    private Quarter(String label, int number) {
        this.label = label;
        this.number = number;
        byLabel.put(label, this);
    }

    public static Quarter fromLabel(String value) {
        return byLabel.get(Logger.nullToEmpty(value).trim().toUpperCase());
    }

    @Override
    public String toString() {
        return label;
    }
}

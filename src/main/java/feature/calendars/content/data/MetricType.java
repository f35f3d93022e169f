/*
 * A fixed set of named metric types with a lookup by label that ignores letter case. Each constant
 * registers itself in the map while it is being built.
 */
package feature.calendars.content.data;

import java.util.HashMap;
import java.util.Map;

import jutils.Logger;

public class MetricType {

    /**
     * Must stay declared before the constants, because static fields initialize in order and each
     * constructor writes to this map.
     */
    private static final Map<String, MetricType> byLabel = new HashMap<>();

    public static final MetricType revenue = new MetricType("Revenue");
    public static final MetricType ffo = new MetricType("FFO");
    public static final MetricType eps = new MetricType("EPS");

    private final String label;

    public String getLabel() {
        return label;
    }

    private MetricType(String value) {
        this.label = value;
        byLabel.put(value.toUpperCase(), this);
    }

    public static MetricType fromLabel(String value) {
        String uppercaseKey = Logger.nullToEmpty(value).toUpperCase();
        return byLabel.get(uppercaseKey);
    }

    @Override
    public String toString() {
        return label;
    }
}

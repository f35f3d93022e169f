// Small stand-in for the outside library com.ib.nia (option model data).
package com.ib.nia.model.data;

/**
 * The volatility a model used, and where it came from.
 */
public class ModelVolatility {

    public enum VolSource {
        IV,
        HISTORICAL,
        USER
    }

    private final double value;
    private final VolSource source;

    public ModelVolatility(double value, VolSource source) {
        this.value = value;
        this.source = source;
    }

    public double getValue() {
        return value;
    }

    public VolSource getSource() {
        return source;
    }
}

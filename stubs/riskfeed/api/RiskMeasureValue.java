// Small stand-in for the outside library riskfeed (a mark value and its kind).
package riskfeed.api;

import com.ib.jolt.ref.price.MarkPriceType;

/**
 * A contract's mark value, real or projected.
 */
public class RiskMeasureValue {

    private final double value;
    private final MarkPriceType type;

    public RiskMeasureValue(double value, MarkPriceType type) {
        this.value = value;
        this.type = type;
    }

    public double getValue() {
        return value;
    }

    public MarkPriceType getMarkPriceType() {
        return type;
    }
}

package trading.riskfeed;

import java.util.HashMap;
import java.util.Map;

import riskfeed.api.RiskMeasureDescriptors;
import riskfeed.api.RiskMeasureValue;

/**
 * A contract's risk values: its mark value (a price per unit) and extended attributes such as
 * the greeks. The delta starts as NaN (unknown) for options and 1 for the rest.
 */
public class RiskMeasure {

    private final Map attributes = new HashMap();
    private RiskMeasureValue markValue;

    public RiskMeasure(boolean optionLike) {
        attributes.put(RiskMeasureDescriptors.DELTA, Double.valueOf(optionLike ? Double.NaN : 1.0));
    }

    public synchronized Object getExtendedAttribute(String descriptor) {
        return attributes.get(descriptor);
    }

    public synchronized void setExtAttrByEAD(String descriptor, Object value) {
        attributes.put(descriptor, value);
    }

    public synchronized RiskMeasureValue getMarkValue() {
        return markValue;
    }

    public synchronized void setMarkValue(RiskMeasureValue value) {
        markValue = value;
    }

    /** The mark value per unit, NaN while none is known. */
    public synchronized Double getValue() {
        return Double.valueOf(markValue == null ? Double.NaN : markValue.getValue());
    }

    /** The attribute as a number, NaN when it is missing. */
    public double getDouble(String descriptor) {
        Object v = getExtendedAttribute(descriptor);
        return v instanceof Number ? ((Number) v).doubleValue() : Double.NaN;
    }
}

package trading.riskfeed;

import riskfeed.api.RiskMeasureDescriptors;

/**
 * A bond's risk values: besides the mark (its yield) the bond data (duration, convexity, DV01)
 * and the primary and secondary bond ticks.
 */
public class BondRiskMeasure extends RiskMeasure {

    private volatile boolean primaryTick;
    private volatile boolean secondaryTick;

    public BondRiskMeasure() {
        super(false);
    }

    /** A bond figure is valid when it is a finite number other than the unset marker. */
    public static boolean isValid(float value) {
        return !Float.isNaN(value) && !Float.isInfinite(value) && value != Float.MAX_VALUE;
    }

    public boolean hasBondData() {
        return getExtendedAttribute(RiskMeasureDescriptors.DURATION) != null;
    }

    public boolean hasPrimaryTick() {
        return primaryTick;
    }

    public boolean hasSecondaryTick() {
        return secondaryTick;
    }

    public void setPrimaryTick(boolean value) {
        primaryTick = value;
    }

    public void setSecondaryTick(boolean value) {
        secondaryTick = value;
    }
}

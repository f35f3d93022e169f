// Small stand-in for the outside library riskfeed (the attributes of a contract's risk measure).
package riskfeed.api;

/**
 * Names of the extended attributes a contract's risk measure carries.
 */
public final class RiskMeasureDescriptors {
    public static final String DELTA = "delta";
    public static final String GAMMA = "gamma";
    public static final String VEGA = "vega";
    public static final String THETA = "theta";
    public static final String DELTA_TO_DIRECTUNDER = "deltaToDirectUnder";
    public static final String IMPLIED_VOLATILITY = "impliedVolatility";
    public static final String MONETARY_MARKET_VALUE = "monetaryMarketValue";
    public static final String CONVEXITY = "convexity";
    public static final String DURATION = "duration";
    public static final String DV01 = "dv01";
    public static final String YR10_HEDGE_RATIO = "yr10HedgeRatio";
    public static final String ACCRUED_INTEREST = "accruedInterest";

    private RiskMeasureDescriptors() {
    }
}

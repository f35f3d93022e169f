// Small stand-in for the outside library riskfeed (the attributes of a risk position).
package riskfeed.api;

/**
 * Names of the extended attributes a risk position carries.
 */
public final class RiskPositionDescriptors {
    public static final String POSITION_STATUS = "positionStatus";
    public static final String PNL = "pnl";
    public static final String PNL_DAY = "pnlDay";
    public static final String PNL_REALIZED = "pnlRealized";
    public static final String AVERAGE_COST = "averageCost";
    public static final String CLEARING_BROKERAGE = "clearingBrokerage";

    private RiskPositionDescriptors() {
    }
}

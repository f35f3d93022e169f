package trader.rebalance.data;

/**
 * The net liquidation of one account, when known.
 */
public interface DanceDance {

    boolean hasNlv();

    double netLiquidation();
}

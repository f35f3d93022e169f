package trader.order;

/**
 * What moved an order on: SIMULATED, a tool of the simulation console.
 */
public enum OrderUpdateType {
    SIMULATED
}

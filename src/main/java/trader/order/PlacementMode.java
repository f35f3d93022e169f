package trader.order;

/**
 * How an order is placed: DIRECT goes out as created, with no editor or confirmation.
 */
public enum PlacementMode {
    DIRECT
}

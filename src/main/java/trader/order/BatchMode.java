package trader.order;

/**
 * How a batch of orders is handled: DEFAULT, one after the other in the order given.
 */
public enum BatchMode {
    DEFAULT
}

package trader.order;

/**
 * The window an order was made in.
 */
public enum OrderOrigin {
	REBALANCE
}

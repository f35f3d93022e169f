package trader.order;

/**
 * The editor an order opens in.
 */
public enum EditorType {
	ORDER_ENTRY,
	ORDER_TICKET
}

package trader.common.order;

/**
 * How orders are entered: STANDARD through the window's own order rows.
 */
public enum OrderEntryMode {
	STANDARD
}

package trader.common;

/**
 * The kinds of window that have their own settings and hotkeys.
 */
public enum WindowKind {
	PRICE_HISTORY,
	REBALANCE,
	TIME_SALES,
	TIME_SALES_QUOTES
}

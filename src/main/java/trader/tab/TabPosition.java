package trader.tab;

/**
 * Where a new tab goes among a window's tabs.
 */
public enum TabPosition {
	DEFAULT
}

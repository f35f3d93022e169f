package trader.common;

/**
 * The kind of a tab in a tabbed window.
 */
public enum TabType {
	STANDARD,
	SIDECAR_SCANNER
}

package trader.common;

/**
 * How a scanner panel is dressed: the full page or the compact side window.
 */
public enum PanelStyles {
	PAGE,
	SIDECAR
}

package veldaren.wintab;

/**
 * A tab's context as a window opener creates it: its tab component is its host.
 */
public interface TabModel extends ResearchView {

	WintabHost getHost();

	/** The host when it is a tab component, else null. */
	default TabComponent getComponent() {
		WintabHost host = getHost();
		return host instanceof TabComponent ? (TabComponent) host : null;
	}
}

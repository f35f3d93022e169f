package veldaren.wintab;

/**
 * A tab's context as a window opener creates it: its tab component is its host.
 */
public abstract class TabModel extends ResearchView {

	public abstract WintabHost getHost();

	/** The host when it is a tab component, else the view's own component. */
	@Override
	public TabComponent getComponent() {
		WintabHost host = getHost();
		return host instanceof TabComponent ? (TabComponent) host : super.getComponent();
	}
}

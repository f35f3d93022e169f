package veldaren.wintab;

/**
 * The view an opener creates for a tab, with the tab component that shows it.
 */
public class ResearchView {

	private final TabComponent component;

	public ResearchView() {
		this(new TabComponent());
	}

	public ResearchView(TabComponent component) {
		this.component = component;
	}

	public TabComponent getComponent() {
		return component;
	}
}

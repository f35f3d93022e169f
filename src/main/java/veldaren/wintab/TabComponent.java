package veldaren.wintab;

/**
 * The tab an opener builds for a new window.
 */
public class TabComponent extends WindowTab {

	private Object caption;

	public TabComponent() {
	}

	public TabComponent(Object caption) {
		this.caption = caption;
	}

	public Object getCaption() {
		return caption;
	}

	/** The tab this component stands for in its window: itself, unless it shows another's view. */
	public Object getTab() {
		return this;
	}

	/** The component the tab shows in its window; null for a tab with nothing of its own to show. */
	public java.awt.Component getView() {
		return null;
	}

	@Override
	public String toString() {
		return caption == null ? "" : String.valueOf(caption);
	}
}

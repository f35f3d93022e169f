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

	/** The component the tab shows in its window; null for a tab with nothing of its own to show. */
	public java.awt.Component getView() {
		return null;
	}

	@Override
	public String toString() {
		return caption == null ? "" : String.valueOf(caption);
	}
}

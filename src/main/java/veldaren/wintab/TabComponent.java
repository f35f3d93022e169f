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

	@Override
	public String toString() {
		return caption == null ? "" : String.valueOf(caption);
	}
}

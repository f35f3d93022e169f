package veldaren.wintab;

/**
 * The title and icon a tab shows in its window's tab bar.
 */
public class TabInfo {
	private final String title;

	public TabInfo(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}

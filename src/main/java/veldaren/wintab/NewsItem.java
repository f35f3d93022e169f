package veldaren.wintab;

import java.util.Observable;
import java.util.Observer;

/** Updates the tab when the data of its configuration changes. */
public class NewsItem implements Observer {

	private final WintabTab tab;

	public NewsItem() {
		this(null);
	}

	public NewsItem(WintabTab p0) {
		tab = p0;
	}

	public void update(Observable p0, Object p1) {
		if (tab != null && !tab.isDestroyed())
			tab.onActiveConfigurationDataChanged();
	}
}

package trader.tab;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of a window, in tab order.
 */
public class TabList {

	private final List<Tab> tabs;

	public TabList() {
		this(new ArrayList<Tab>());
	}

	public TabList(List<Tab> tabs) {
		this.tabs = tabs;
	}

	public Tab get(int index) {
		return tabs.get(index);
	}

	public int size() {
		return tabs.size();
	}
}

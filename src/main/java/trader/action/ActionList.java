package trader.action;

import java.util.ArrayList;
import java.util.List;

/**
 * The actions an activity has pending (the orders it made and did not send).
 */
public class ActionList {

	private final List<Object> items = new ArrayList<Object>();

	public synchronized Object[] getItems() {
		return items.toArray();
	}

	public synchronized void setItems(List items) {
		this.items.clear();
		this.items.addAll(items);
	}

	public synchronized int size() {
		return items.size();
	}
}

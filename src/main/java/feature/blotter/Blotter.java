package feature.blotter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import jclient.ClientApplication;
import jclient.Order;

/** The orders of a blotter: those put into it and those its filter names by id. */
public class Blotter {
	private FilterModel filterModel = new FilterModel(this::changed);
	private final Set<Order> added = new LinkedHashSet<Order>();
	private final List<Runnable> listeners = new java.util.concurrent.CopyOnWriteArrayList<Runnable>();

	public synchronized FilterModel getFilterModel() {
		return filterModel;
	}

	/** Drops what the blotter held for the last session. */
	public synchronized void clear() {
		filterModel = new FilterModel(this::changed);
		added.clear();
	}

	public void addChangeListener(Runnable listener) {
		listeners.add(listener);
	}

	/** Puts the order into the blotter. */
	public void add(Order order) {
		synchronized (this) {
			added.add(order);
		}
		changed();
	}

	void changed() {
		for (Runnable listener : listeners) {
			listener.run();
		}
	}

	/** The orders put into the blotter, then the session's orders whose ids the filter names. */
	public synchronized List<Order> getOrders() {
		Set<Order> orders = new LinkedHashSet<Order>(added);
		Object filter = filterModel.getFilter();
		if (filter instanceof java.util.Collection && ClientApplication.getInstance() != null) {
			for (Order order : ClientApplication.getInstance().getOrderManager().getPlacedOrders()) {
				if (((java.util.Collection) filter).contains(Integer.valueOf(order.getOrderId()))) {
					orders.add(order);
				}
			}
		}
		return new ArrayList<Order>(orders);
	}
}

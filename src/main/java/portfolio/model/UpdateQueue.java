package portfolio.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jalrotor.models.ModelCallback;

import jclient.ClientApplication;

import jfix.Order;

/**
 * Orders and model callbacks an investment holds back until it is committed: flush tells the order
 * list of each order and hands each callback the orders, or the result given at creation when set.
 */
class UpdateQueue {

	private final Object result;
	private final List orders = new ArrayList();
	private final List callbacks = new ArrayList();

	UpdateQueue(Object result) {
		this.result = result;
	}

	synchronized void addOrder(Order order) {
		orders.add(order);
	}

	synchronized void addCallback(ModelCallback callback) {
		callbacks.add(callback);
	}

	void flush() {
		List flushedOrders;
		List flushedCallbacks;
		synchronized (this) {
			flushedOrders = new ArrayList(orders);
			flushedCallbacks = new ArrayList(callbacks);
			orders.clear();
			callbacks.clear();
		}
		for (Iterator i = flushedOrders.iterator(); i.hasNext();) {
			Object order = i.next();
			if (order instanceof jclient.Order) {
				ClientApplication.getInstance().getOrderManager().refresh((jclient.Order) order);
			}
		}
		for (Iterator i = flushedCallbacks.iterator(); i.hasNext();) {
			((ModelCallback) i.next()).execute(result != null ? result : flushedOrders);
		}
	}
}

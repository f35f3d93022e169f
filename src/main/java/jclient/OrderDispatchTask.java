/*
 * Submits its order through FxOrderSupport with an OrderDispatchCallback bound to this task.
 */
package jclient;

class OrderDispatchTask implements Runnable {
	final Order order;

	OrderDispatchTask(Order order) {
		this.order = order;
	}

	public void run() {
		trader.order.fx.FxOrderSupport.submit(order,
				new OrderDispatchCallback(this));
	}

}

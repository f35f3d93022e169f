package talrenex;

/** Recalculates the row after an order event and tells the context's listeners. */
public class OrderEventTask implements Runnable {
	private OrderRow row;

	public OrderEventTask() {
	}

	public OrderEventTask(OrderRow a0) {
		row = a0;
	}

	public void run() {
		OrderRow.refreshRow(row, true);
	}
}

package jclient;

/** A row of an execution: its order's fill. */
public class ExecOrderRow extends OrderRow implements talrenex.ExecutionRow, talrenex.SizedRow {
	/** The filled quantity at the average fill price. */
	public double getValue() {
		Order order = getOrder();
		return order == null ? 0 : order.getFilledQuantity() * order.getAvgFillPrice();
	}

	public double getSize() {
		Order order = getOrder();
		return order == null ? 0 : order.getFilledQuantity();
	}
}

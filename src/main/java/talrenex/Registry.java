package talrenex;

import java.util.List;

/** Finds the trade context that holds the group orders of a settle date. */
public class Registry {
	private final TradeContext context;

	public Registry() {
		this(null);
	}

	public Registry(TradeContext context) {
		this.context = context;
	}

	@SuppressWarnings("unchecked")
	public <R> R findContext(Object a0) {
		if (a0 == null || context == null) {
			return null;
		}
		List<OrderRow> rows = context.getGroupRows();
		for (OrderRow row : rows) {
			for (int i = 0; i < row.getChildren().size(); i++) {
				Order order = row.getChildren().orderAt(i);
				if (order.isGroupOrder() && a0.equals(order.getSettleDate())) {
					return (R) context;
				}
			}
		}
		return null;
	}
}

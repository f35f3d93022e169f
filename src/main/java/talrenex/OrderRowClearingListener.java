package talrenex;

public class OrderRowClearingListener {
	public OrderRowClearingListener() {
	}

	public OrderRowClearingListener(OrderRow a0) {
	}
}

package talrenex;

import feature.clearing.ClearingListener;

public class OrderRowClearingListener extends ClearingListener {
	public OrderRowClearingListener() {
	}

	public OrderRowClearingListener(OrderRow a0) {
	}
}

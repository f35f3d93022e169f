package talrenex;

public class OrderEventTask {
	public OrderEventTask() {
	}

	public OrderEventTask(OrderRow a0) {
	}
}

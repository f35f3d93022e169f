package talrenex;

public class OrderEventTask implements Runnable {
	public OrderEventTask() {
	}

	public OrderEventTask(OrderRow a0) {
	}

	public void run() {
	}
}

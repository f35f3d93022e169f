package talrenex;

public class RefreshTask {
	public RefreshTask() {
	}

	public RefreshTask(OrderRow a0) {
	}
}

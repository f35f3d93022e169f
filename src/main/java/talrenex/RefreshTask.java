package talrenex;

/** The delayed recalculation of a large row; it tells the context's listeners when done. */
public class RefreshTask implements Runnable {
	private final OrderRow row;

	public RefreshTask() {
		this(null);
	}

	public RefreshTask(OrderRow a0) {
		row = a0;
	}

	public void run() {
		if (row != null) {
			row.recalculate(true);
		}
	}
}

package talrenex;

/**
 * The server connection's execution data: the size operations of the trades.
 */
public class ExecutionService {
	private final SizeOpStore sizeOps = new SizeOpStore();

	public SizeOpStore getSizeOpStore() {
		return sizeOps;
	}
}

package talrenex;

public class Quote {
	/** The quote has the time the trade came in. */
	public boolean isValid() {
		return time > 0;
	}

	private final long time = System.currentTimeMillis();

	@SuppressWarnings("unchecked")
	public <R> R getTime() {
		return (R) Long.valueOf(time);
	}
}

package talrenex;

public class Quote {
	public boolean isValid() {
		return false;
	}

	private final long time = System.currentTimeMillis();

	@SuppressWarnings("unchecked")
	public <R> R getTime() {
		return (R) Long.valueOf(time);
	}
}

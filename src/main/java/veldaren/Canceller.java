package veldaren;

public class Canceller {
	private final Runnable action;

	public Canceller() {
		this(null);
	}

	public Canceller(Runnable action) {
		this.action = action;
	}

	public <R> R cancel() {
		if (action != null) {
			action.run();
		}
		return null;
	}
}

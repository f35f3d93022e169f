package feature.blotter;

public class BlotterTabable {
	private final Blotter blotter = new Blotter();
	private boolean active;

	/** Makes this the active tab of its frame. */
	public synchronized <R> R activate() {
		active = true;
		return null;
	}

	public synchronized boolean isActive() {
		return active;
	}

	public Blotter getBlotter() {
		return blotter;
	}
}

package jclient;

public class ActionPanel {
	private final Runnable action;

	public ActionPanel() {
		this(null);
	}

	/** A panel that runs the action whenever one of its controls fires. */
	public ActionPanel(Runnable action) {
		this.action = action;
	}

	public <R> R performAction() {
		if (action != null) {
			action.run();
		}
		return null;
	}
}

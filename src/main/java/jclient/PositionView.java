package jclient;

/** The positions view: a contract it is told of opens the account window, which lists the positions. */
public class PositionView {
	private final Tracker tracker = new Tracker();

	public static Tracker getTracker(PositionView a0) {
		return a0.tracker;
	}

	public static <R> R showContract(PositionView a0, ErrorCodes a1) {
		return (R) AccountPanel.openWindow(ClientApplication.getInstance());
	}
}

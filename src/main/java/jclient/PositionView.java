package jclient;

public class PositionView {
	public static Tracker getTracker(PositionView a0) {
		return null;
	}

	public static <R> R showContract(PositionView a0, ErrorCodes a1) {
		return null;
	}
}

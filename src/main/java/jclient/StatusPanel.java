package jclient;

public class StatusPanel {
	public static <R> R getConfigState(StatusPanel a0) {
		return null;
	}
}

package jclient;

public class StatusTextPanel {
	public static <R> R getTextField(StatusTextPanel a0) {
		return null;
	}

	public static <R> R getSource(StatusTextPanel a0) {
		return null;
	}
}

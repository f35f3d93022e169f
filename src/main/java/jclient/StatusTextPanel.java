package jclient;

public class StatusTextPanel {
	public static <R> R getTextField(StatusTextPanel a0) {
		return null;
	}

	public static Source getSource(StatusTextPanel a0) {
		return null;
	}
}

package jclient;

public class StatusTextPanel {
	public static StatusTextField getTextField(StatusTextPanel a0) {
		return null;
	}

	public static Source getSource(StatusTextPanel a0) {
		return null;
	}
}

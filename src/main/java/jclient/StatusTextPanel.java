package jclient;

public class StatusTextPanel {
	private final StatusTextField textField;
	private final Source source;

	public StatusTextPanel(StatusTextField textField, Source source) {
		this.textField = textField;
		this.source = source;
	}

	public static StatusTextField getTextField(StatusTextPanel a0) {
		return a0.textField;
	}

	public static Source getSource(StatusTextPanel a0) {
		return a0.source;
	}
}

package feature.messages;

import jfix.MessageSource;

/** The text a message source gives. */
public class TextResolver {

	private final String text;

	private TextResolver(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public static TextResolver resolve(MessageSource source) {
		return new TextResolver(source == null ? null : source.getText());
	}
}

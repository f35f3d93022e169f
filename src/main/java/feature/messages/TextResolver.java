package feature.messages;

import jfix.MessageSource;

public class TextResolver {

	public String getText() {
		return null;
	}

	public static TextResolver resolve(MessageSource p0) {
		return null;
	}
}

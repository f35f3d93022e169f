package obtator.trader.common.tag;

import java.text.MessageFormat;

import ji18n.Language;

/**
 * A label of the program, named by its language key. Its text comes from the language table.
 */
public class Tag {

	private final String key;

	public Tag(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	public String text() {
		return Language.get(key);
	}

	public String getText() {
		return text();
	}

	/** The text with {0}, {1}, ... replaced by the arguments. */
	public String format(String[] args) {
		return MessageFormat.format(text(), (Object[]) args);
	}

	public String toString() {
		return text();
	}
}

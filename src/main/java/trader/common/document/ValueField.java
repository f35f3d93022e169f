package trader.common.document;

import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * The text of a filter value as its field shows it: set whole, by the user or by the program
 * (with the kind of change that set it).
 */
public class ValueField extends PlainDocument {

	/** The text changed where there was none before. */
	public static final int FILLED = 4;
	/** The text replaced other text. */
	public static final int REPLACED = 2;

	private int lastChange;

	public String getValueText() {
		try {
			return getText(0, getLength());
		} catch (BadLocationException e) {
			return "";
		}
	}

	public void setText(String text) {
		try {
			replace(0, getLength(), text == null ? "" : text, null);
		} catch (BadLocationException e) {
			// the whole text is replaced, so the bounds always hold
		}
	}

	/**
	 * Text that would replace other text leaves the text there (the user's or the stored value),
	 * and text that would fill an empty field leaves it empty (an open end); the change is kept.
	 */
	public void setValueText(String text, int change) {
		lastChange = change;
		if (change == FILLED || change == REPLACED && getLength() > 0) {
			return;
		}
		setText(text);
	}

	public int getLastChange() {
		return lastChange;
	}
}

package trader.common.document;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * The text of a field, at most the given number of characters (0 for no limit); an insert that
 * would make a text the document does not take is dropped.
 */
public class FieldDocument extends PlainDocument {

	private final int maxLength;

	public FieldDocument(int maxLength) {
		this.maxLength = maxLength;
	}

	public int getMaxLength() {
		return maxLength;
	}

	/** Whether the document takes this text as its whole content. */
	protected boolean accepts(String text) {
		return true;
	}

	@Override
	public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
		if (str == null) {
			return;
		}
		String current = getText(0, getLength());
		String next = current.substring(0, offset) + str + current.substring(offset);
		if (maxLength > 0 && next.length() > maxLength) {
			return;
		}
		if (!accepts(next)) {
			return;
		}
		super.insertString(offset, str, attr);
	}
}

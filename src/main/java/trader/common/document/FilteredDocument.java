package trader.common.document;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * The text of a field that takes only the characters its subclass allows; others typed or pasted
 * are dropped.
 */
public abstract class FilteredDocument extends PlainDocument {

	protected abstract boolean isAllowed(char ch);

	@Override
	public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
		if (str == null) {
			return;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < str.length(); i++) {
			if (isAllowed(str.charAt(i))) {
				sb.append(str.charAt(i));
			}
		}
		super.insertString(offset, sb.toString(), attr);
	}
}

package trader.common.document;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * The text of a number field. While numeric, it takes only digits, one decimal point and, when
 * signed, a leading minus; other typed characters are dropped.
 */
public class NumericDocument extends PlainDocument {

	private boolean m_numeric;
	private final boolean m_signed;

	public NumericDocument(boolean numeric, boolean signed) {
		m_numeric = numeric;
		m_signed = signed;
	}

	public void setNumeric(boolean numeric) {
		m_numeric = numeric;
	}

	@Override
	public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
		if (str == null) {
			return;
		}
		if (m_numeric) {
			boolean hasPoint = getText(0, getLength()).indexOf('.') >= 0;
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < str.length(); i++) {
				char c = str.charAt(i);
				if (Character.isDigit(c)) {
					sb.append(c);
				} else if (c == '.' && !hasPoint) {
					sb.append(c);
					hasPoint = true;
				} else if (c == '-' && m_signed && offset == 0 && i == 0 && !getText(0, getLength()).startsWith("-")) {
					sb.append(c);
				}
			}
			str = sb.toString();
		}
		super.insertString(offset, str, attr);
	}
}

package trader.common.document;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text field for whole numbers; a signed field also takes a leading minus.
 */
public class NumberField extends JTextField {

	private final boolean signed;

	protected NumberField(int columns, boolean signed) {
		super(columns);
		this.signed = signed;
		setDocument(new IntegerDocument());
		setHorizontalAlignment(RIGHT);
	}

	public static NumberField create(int columns, boolean signed) {
		return new NumberField(columns, signed);
	}

	/** The number typed, 0 while the field is empty or holds only a sign. */
	public int getIntValue() {
		String text = getText().trim();
		if (text.length() == 0 || text.equals("-")) {
			return 0;
		}
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public void setIntValue(int value) {
		setText(String.valueOf(value));
	}

	class IntegerDocument extends PlainDocument {
		@Override
		public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
			if (str == null) {
				return;
			}
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < str.length(); i++) {
				char c = str.charAt(i);
				if (Character.isDigit(c)) {
					sb.append(c);
				} else if (c == '-' && signed && offset + i == 0 && !getText(0, getLength()).startsWith("-")) {
					sb.append(c);
				}
			}
			super.insertString(offset, sb.toString(), attr);
		}
	}
}

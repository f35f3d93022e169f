package trader.common.document;

import javax.swing.JTextField;
import javax.swing.text.Document;

/**
 * Text field over a numeric document; its text read as a number.
 */
public class NumericField extends JTextField {

	public NumericField(Document document, int columns) {
		super(document, null, columns);
	}

	/** The number in the field, grouping commas ignored; 0 when the field holds none. */
	public double getDoubleValue() {
		String text = getText().replace(",", "").trim();
		if (text.length() == 0) {
			return 0;
		}
		try {
			return Double.parseDouble(text);
		}
		catch (NumberFormatException e) {
			return 0;
		}
	}
}

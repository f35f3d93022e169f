package trader.common.document;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.JTextField;

import jutils.ValueComponent;

/**
 * A text field over a value document. With a number format set, a number typed or set is shown
 * in that format once the field loses the focus.
 */
public class DocumentTextField extends JTextField implements ValueComponent {

	private DecimalFormat format;

	public DocumentTextField(ValueField document) {
		super(document, null, 0);
		addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				reformat();
			}
		});
	}

	/** The pattern numbers are shown in, with at most the given fraction digits. */
	public void setFormat(String pattern, int maxFractionDigits) {
		format = new DecimalFormat(pattern);
		format.setMaximumFractionDigits(maxFractionDigits);
		reformat();
	}

	public void setValue(String value, int change) {
		((ValueField) getDocument()).setValueText(value, change);
		reformat();
	}

	private void reformat() {
		String text = getText();
		if (format == null || text == null || text.trim().length() == 0)
			return;
		try {
			String shown = format.format(format.parse(text.trim()));
			if (!shown.equals(text))
				setText(shown);
		} catch (ParseException e) {
			// not a number: the text stays as typed
		}
	}
}

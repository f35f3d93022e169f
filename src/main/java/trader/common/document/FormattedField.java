package trader.common.document;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

/**
 * A text field with a format: while validating, text the format does not read is put back to the
 * last good text when the field loses the focus.
 */
public class FormattedField extends JTextField {

	private boolean validating;
	private String lastGood = "";

	public FormattedField(int columns, boolean validating) {
		super(columns);
		this.validating = validating;
		addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				check();
			}
		});
	}

	public boolean isValidating() {
		return validating;
	}

	public void setValidating(boolean validating) {
		this.validating = validating;
	}

	/** Whether the format reads the text. */
	protected boolean isValidText(String text) {
		return true;
	}

	void check() {
		String text = getText();
		if (!validating || isValidText(text)) {
			lastGood = text;
		} else {
			setText(lastGood);
		}
	}
}

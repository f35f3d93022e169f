package trader.common.document;

import javax.swing.JTextField;

/**
 * A text field over a field document, which decides what may be typed.
 */
public class DocumentField extends JTextField {

	public DocumentField(FieldDocument document) {
		super(document, null, 0);
	}

	public FieldDocument getFieldDocument() {
		return (FieldDocument) getDocument();
	}
}

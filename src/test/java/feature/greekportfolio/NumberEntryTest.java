package feature.greekportfolio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import trader.common.document.DocumentField;
import trader.common.document.NumberDocument;

/** Greek portfolio number entry: typed numbers are rewritten in the shared format, other text is kept; number fields drop what is no number. */
class NumberEntryTest {

	@Test
	void aTypedNumberIsReformattedAndOtherTextKept() {
		NumberComboBox box = new NumberComboBox(true, null);
		box.setSelectedItem("1234.50000");
		assertEquals("1,234.5", box.getEditor().getItem());
		box.setSelectedItem("abc");
		assertEquals("abc", box.getEditor().getItem());
	}

	@Test
	void aNumberFieldTakesDigitsOnePointAndItsLength() {
		DocumentField field = new DocumentField(new NumberDocument(6, true, false, true));
		field.setText("12a.5");
		assertEquals("", field.getText());
		field.setText("12.5");
		field.replaceSelection(".");
		assertEquals("12.5", field.getText());
		field.setText("1234567");
		assertEquals("", field.getText());
		field.setText("-1");
		assertEquals("", field.getText());
	}
}

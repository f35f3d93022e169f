package jutils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class NumericDocumentTest {

    private static NumericDocument document(boolean fraction) {
        JTextField field = new JTextField();
        NumericDocument doc = new NumericDocument(NumberFormat.getNumberInstance(Locale.US), fraction);
        doc.setCaret(field.getCaret());
        field.setDocument(doc);
        return doc;
    }

    @Test
    void lettersAreDroppedAndDigitsGrouped() throws Exception {
        NumericDocument doc = document(false);
        doc.insertString(0, "12a34", null);
        assertEquals("1,234", doc.getText(0, doc.getLength()));
    }

    @Test
    void decimalPointOnlyWhenFractionsAllowed() throws Exception {
        NumericDocument whole = document(false);
        whole.insertString(0, "1.5", null);
        assertEquals("15", whole.getText(0, whole.getLength()));

        NumericDocument fraction = document(true);
        fraction.insertString(0, "1.5", null);
        assertEquals("1.5", fraction.getText(0, fraction.getLength()));
    }

    @Test
    void aZeroBeforeTheDecimalPointIsKeptOnce() throws Exception {
        NumericDocument doc = document(true);
        doc.insertString(0, "0.5", null);
        assertEquals("0.5", doc.getText(0, doc.getLength()));
    }

    @Test
    void aLeadingMinusStaysBeforeZeros() throws Exception {
        NumericDocument doc = document(true);
        doc.setAllowLeadingSign(true);
        doc.insertString(0, "-0", null);
        assertEquals("-0", doc.getText(0, doc.getLength()));
        doc.insertString(2, ".5", null);
        assertEquals("-0.5", doc.getText(0, doc.getLength()));
    }

    @Test
    void allowedStringReplacesContent() throws Exception {
        NumericDocument doc = document(false);
        doc.getAllowedStrings().add("MKT");
        doc.insertString(0, "12", null);
        doc.insertString(2, "MKT", null);
        assertEquals("MKT", doc.getText(0, doc.getLength()));
    }
}

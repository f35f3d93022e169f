package veldaren;

import trader.common.document.NumericDocument;

/**
 * The text field of the size cells: it takes whole numbers only.
 */
public class JTSQuantityField extends JTSTextField {
    public JTSQuantityField() {
        setDocument(new NumericDocument(true, false));
        setHorizontalAlignment(RIGHT);
    }
}

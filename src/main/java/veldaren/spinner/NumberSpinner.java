package veldaren.spinner;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.DocumentListener;

/**
 * A spinner of whole numbers whose text may also be empty; the typed text is the value.
 */
public class NumberSpinner extends JSpinner {
    public NumberSpinner() {
        super(new SpinnerNumberModel(Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(Integer.MAX_VALUE - 1), Integer.valueOf(1)));
        getTextField().setColumns(8);
    }

    private JFormattedTextField getTextField() {
        return ((JSpinner.DefaultEditor) getEditor()).getTextField();
    }

    public void setLotModel(LotSizeModel model) {
        setModel(model);
        getTextField().setColumns(8);
    }

    public void addDocumentListener(DocumentListener listener) {
        getTextField().getDocument().addDocumentListener(listener);
    }

    public String getText() {
        return getTextField().getText();
    }

    /** Shows the text as typed; an empty text leaves the spinner without a value. */
    public void setValue(String text) {
        getTextField().setText(text);
    }

    public void setValue(Integer value) {
        super.setValue(value);
        getTextField().setText(String.valueOf(value));
    }

    /** The typed number, 0 when the text holds none. */
    public int getIntValue() {
        String text = getText().trim().replace(",", "");
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

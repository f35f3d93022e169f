package veldaren;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * A spinner of whole numbers between a least and a largest value, its field the given number of
 * columns wide.
 */
public class NumberSpinner extends JSpinner {

    public NumberSpinner(int min, int max, int columns) {
        super(new SpinnerNumberModel(min, min, max, 1));
        ((JSpinner.DefaultEditor) getEditor()).getTextField().setColumns(columns);
    }

    /** Laid out in a row, the spinner keeps its own width. */
    public java.awt.Dimension getMaximumSize() {
        return getPreferredSize();
    }

    /** The typed text counts once it reads as a number; other text keeps the last value. */
    public int getNumber() {
        try {
            commitEdit();
        } catch (java.text.ParseException e) {
            // not a number: the last value stands
        }
        return ((Number) getValue()).intValue();
    }

    /** A number outside the range is brought to its nearest end. */
    public void setNumber(int number) {
        SpinnerNumberModel model = (SpinnerNumberModel) getModel();
        int min = ((Number) model.getMinimum()).intValue();
        int max = ((Number) model.getMaximum()).intValue();
        setValue(Integer.valueOf(Math.max(min, Math.min(max, number))));
    }
}

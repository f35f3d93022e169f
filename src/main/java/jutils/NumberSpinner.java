package jutils;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * A spinner of whole numbers.
 */
public class NumberSpinner extends JSpinner {

    public NumberSpinner() {
        super(new SpinnerNumberModel(0, Integer.MIN_VALUE, Integer.MAX_VALUE, 1));
    }

    public void setIntValue(int value) {
        setValue(Integer.valueOf(value));
    }
}

package veldaren.spinner;

import jutils.Logger;

/**
 * A size field: whole units, stepped by one.
 */
public class SizeSpinner extends TextSpinner {

    private DoubleSpinnerModel model;

    public DoubleSpinnerModel getModel() {
        return model;
    }

    public void setModel(DoubleSpinnerModel model) {
        this.model = model;
    }

    public void setValue(double value) {
        setValue(Double.valueOf(value));
    }

    protected String format(Number value) {
        double d = value.doubleValue();
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    protected Number stepFrom(String text, boolean up) {
        double value;
        try {
            value = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            Logger.log("Size not stepped: " + text);
            return null;
        }
        double next = Math.floor(value) + (up ? 1 : (value == Math.floor(value) ? -1 : 0));
        return Double.valueOf(Math.max(1, next));
    }
}

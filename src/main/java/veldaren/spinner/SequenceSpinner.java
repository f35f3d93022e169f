package veldaren.spinner;

/**
 * A field for a whole number of levels; empty text counts as no value.
 */
public class SequenceSpinner extends TextSpinner {

    private SequenceSpinnerModel model;

    public void setModel(SequenceSpinnerModel model) {
        this.model = model;
    }

    /** The text's number; 0 when the text is not one or is off the model's range. */
    public int getIntValue() {
        try {
            int value = Integer.parseInt(getText().trim());
            return model == null || model.isValid(value) ? value : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    protected String format(Number value) {
        return String.valueOf(value.intValue());
    }

    protected Number stepFrom(String text, boolean up) {
        int value;
        try {
            value = text.length() == 0 ? 0 : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return null;
        }
        return Integer.valueOf(model != null ? model.stepValue(value, up) : Math.max(1, value + (up ? 1 : -1)));
    }
}

package jcolumn;

import jclient.ErrorCodes;

/**
 * What a column draws one cell from: the row's contract, whether the row is hidden, and the kind
 * of session whose trading hours it shows (null for the regular hours).
 */
public class ColumnContext {
    private final ErrorCodes codes;
    private final boolean hidden;
    private final Object hoursKey;

    public ColumnContext(ErrorCodes codes, boolean hidden, Object hoursKey) {
        this.codes = codes;
        this.hidden = hidden;
        this.hoursKey = hoursKey;
    }

    public ErrorCodes getCodes() {
        return codes;
    }

    public boolean isHidden() {
        return hidden;
    }

    public Object getHoursKey() {
        return hoursKey;
    }
}

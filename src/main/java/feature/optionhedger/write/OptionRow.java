package feature.optionhedger.write;

import javax.swing.SpinnerNumberModel;

import feature.selector.TristateCheckBox;

import jclient.ErrorCodes;

/**
 * One option offered for writing: whether it is chosen to write (its call or put side), the
 * quantity to write and, once its columns are filled, the position in the underlying it covers.
 */
public class OptionRow implements Comparable {

    private final ErrorCodes contract;
    private TristateCheckBox.State callState = TristateCheckBox.State.NOT_SELECTED;
    private TristateCheckBox.State putState = TristateCheckBox.State.NOT_SELECTED;
    private final SpinnerNumberModel quantity = new SpinnerNumberModel(0, 0, Integer.MAX_VALUE, 1);
    private double position = Double.NaN;
    private boolean populated;

    public OptionRow(ErrorCodes contract) {
        this.contract = contract;
    }

    public ErrorCodes getContract() {
        return contract;
    }

    public TristateCheckBox.State getCallState() {
        return callState;
    }

    public TristateCheckBox.State getPutState() {
        return putState;
    }

    public TristateCheckBox.State getCallSelection() {
        return callState;
    }

    public TristateCheckBox.State getPutSelection() {
        return putState;
    }

    public void setCallState(TristateCheckBox.State state) {
        callState = state;
    }

    public void setPutState(TristateCheckBox.State state) {
        putState = state;
    }

    /** Takes the other row's call choice. */
    public void copyCallState(OptionRow other) {
        callState = other.callState;
    }

    public void copyPutState(OptionRow other) {
        putState = other.putState;
    }

    /** A call's row: its call side is the one written. */
    public boolean isCall() {
        return contract.getRightChar() == '1';
    }

    public SpinnerNumberModel getQuantity() {
        return quantity;
    }

    public void setQuantity(Object value) {
        quantity.setValue(value);
    }

    /** The position in the underlying that the written options cover, NaN before it is filled. */
    public double getPosition() {
        return position;
    }

    void setPosition(double position) {
        this.position = position;
        populated = true;
    }

    public boolean isPopulated() {
        return populated;
    }

    /** By expiry, then strike, then right (puts first, as the put/call codes order). */
    public int compareTo(Object o) {
        ErrorCodes other = ((OptionRow) o).contract;
        int c = String.valueOf(contract.getExpiry()).compareTo(String.valueOf(other.getExpiry()));
        if (c == 0) {
            c = Double.compare(contract.getStrike(), other.getStrike());
        }
        if (c == 0) {
            c = Character.compare(contract.getRightChar(), other.getRightChar());
        }
        return c;
    }

    public String toString() {
        return contract.toString();
    }
}

package pelbetec.selection;

import java.awt.Component;

import jclient.ErrorCodes;

/**
 * The contract selected under a component.
 */
public class SelectionUtil {

    private SelectionUtil() {
    }

    /** The first selected contract of the nearest selection source around c, or null. */
    public static ErrorCodes contractOf(Component c) {
        return ContractSelector.getSelectedContract(c);
    }

    public static ErrorCodes findEc(Component c) {
        return contractOf(c);
    }
}

package pelbetec.selection;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import jclient.ErrorCodes;
import jclient.Order;

/**
 * The contracts and orders of selection items.
 */
public class SelectionUtils {

    private SelectionUtils() {
    }

    public static ErrorCodes getContract(Component c) {
        return ContractSelector.getSelectedContract(c);
    }

    /** The contracts of the items, in their order, those without one left out. */
    public static ErrorCodes[] getContracts(SelectionItem[] items) {
        List<ErrorCodes> contracts = new ArrayList<ErrorCodes>();
        for (int i = 0; items != null && i < items.length; i++) {
            if (items[i].getContract() != null) {
                contracts.add(items[i].getContract());
            }
        }
        return contracts.toArray(new ErrorCodes[contracts.size()]);
    }

    /** The order of the first item that has one, or null. */
    public static Order getOrder(SelectionItem[] items) {
        for (int i = 0; items != null && i < items.length; i++) {
            if (items[i].getOrder() != null) {
                return items[i].getOrder();
            }
        }
        return null;
    }
}

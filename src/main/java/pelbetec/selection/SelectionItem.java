package pelbetec.selection;

import jclient.ErrorCodes;
import jclient.Order;

/**
 * One selected thing: a contract, the order of the selected row if any, and the object it was
 * selected in.
 */
public class SelectionItem {

    private final ErrorCodes contract;
    private final Order order;
    private final Object source;

    public SelectionItem(ErrorCodes contract, Order order, Object source) {
        this.contract = contract;
        this.order = order;
        this.source = source;
    }

    public ErrorCodes getContract() {
        return contract;
    }

    public Order getOrder() {
        return order;
    }

    public Object getSource() {
        return source;
    }
}

package pelbetec.selection;

import jclient.ErrorCodes;
import jclient.Order;
import trader.order.EditorType;

/**
 * One selected row passed to selection filters and handlers: its contract, its order and the
 * source it was selected in.
 */
public class CompleteFiltersTask {

    private ErrorCodes contract;
    private Order order;
    private SelectionSource source;
    private EditorType editorType;

    protected CompleteFiltersTask() {
    }

    public CompleteFiltersTask(ErrorCodes contract, Order order, SelectionSource source) {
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

    public SelectionSource getSource() {
        return source;
    }

    /** The editor an order created from this selection opens in. */
    public EditorType getEditorType() {
        return editorType;
    }

    public void setEditorType(EditorType editorType) {
        this.editorType = editorType;
    }
}

package pelbetec.selection;

/**
 * Decides whether an action applies to a selection.
 */
public interface SelectionFilter {

    /** Selections with a contract, whose position can be closed. */
    SelectionFilter CLOSE_POSITIONS = new ContractFilter();

    /** Selections with a contract, which an order can be created for. */
    SelectionFilter ORDERS_PANEL = new ContractFilter();

    boolean accepts(SelectionEvent event);

    class ContractFilter implements SelectionFilter {
        public boolean accepts(SelectionEvent event) {
            return event != null && event.getErrorCodes() != null;
        }
    }
}

package jclient;

/**
 * The size rules of an order's contract: a contract traded in lots of more than one has its sizes
 * checked against the lot.
 */
public class SizeRules {

    private final Order order;

    public SizeRules(Order order) {
        this.order = order;
    }

    public boolean isChecked() {
        ErrorCodes contract = order.getContract();
        return contract != null && contract.getLotSize() > 1;
    }

    public boolean isValid(int quantity) {
        ErrorCodes contract = order.getContract();
        return quantity > 0 && quantity != Integer.MAX_VALUE && (contract == null || contract.isWholeLot(quantity));
    }
}

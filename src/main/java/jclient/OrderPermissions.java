package jclient;

/**
 * What the user may do with an order: modify it while it is neither read only, locked nor closed.
 */
public class OrderPermissions {
    private final Order order;

    public OrderPermissions(Order order) {
        this.order = order;
    }

    public boolean canModify() {
        return !order.isReadOnly() && !order.isLocked() && !order.isClosed();
    }
}

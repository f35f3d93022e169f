package trader.permticket.embed;

/**
 * What a ticket tells its views: a new order, a change of its status, the order about to be
 * transmitted, whether the ticket may trade, or that it needs another size.
 */
public class PersistentOrderTicketEvent {

    public enum Type {
        ORDER, ORDER_STATUS, ORDER_BEING_TRANSMITTED, ALLOWED, RESIZE_REQUEST
    }

    private PersistentOrderTicketEvent() {
    }
}

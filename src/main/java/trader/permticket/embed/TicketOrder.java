package trader.permticket.embed;

import jclient.Order;

import jfix.FixOrderState;

/**
 * The order of a ticket: its state is the order's life state as the server sees it, N until it is
 * sent, then new.
 */
public class TicketOrder extends Order
{
    public TicketOrder() {
    }

    /** A ticket order with the values of an order not yet sent. */
    public TicketOrder( Order order ) {
        super( order );
    }

    @Override
    public FixOrderState getState() {
        return getFixState();
    }
}

package trader.permticket.embed;

import jclient.Order;

import jfix.FixOrderState;

import jibtypes.OrderState;

/**
 * The order of a ticket: its state is N until it is sent, then primary, as each order the order
 * manager makes, so a sent ticket order is cancelled like any other.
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
        return getFixState() == FixOrderState.N ? FixOrderState.N : (FixOrderState) OrderState.PRIMARY;
    }
}

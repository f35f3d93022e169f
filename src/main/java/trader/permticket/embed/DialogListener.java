package trader.permticket.embed;

import jclient.Order;

import trader.order.TransmitListener;

/**
 * The ticket's order went out: the ticket takes a new order.
 */
class DialogListener implements TransmitListener
{
    DialogListener( PermTicketPanel panel ) {
        owner = panel;
    }

    public void onTransmitted( Order order ) {
        PermTicketPanel.ownerOf( owner ).onTransmitted( order );
    }

    final PermTicketPanel owner;
}

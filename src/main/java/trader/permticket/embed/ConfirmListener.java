package trader.permticket.embed;

import jclient.Order;

import trader.order.confirm.OrderConfirm;

/**
 * The user confirmed rejecting the ticket's order.
 */
class ConfirmListener implements OrderConfirm.Listener
{
    ConfirmListener( PermTicketPanel panel ) {
        owner = panel;
    }

    public void confirmed( Order order ) {
        jclient.ClientApplication.getInstance().getOrderManager().reject( order );
        PermTicketPanel.ownerOf( owner ).refresh();
    }

    final PermTicketPanel owner;
}

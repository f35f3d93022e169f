package trader.permticket.embed;

import java.awt.Component;

import jclient.ClientApplication;

import trader.order.entry.OrderDialog;

/**
 * Whether the ticket asks before it transmits or accepts an order (settings.properties
 * "permTicket.confirm=true"), and the dialog that asks.
 */
class OrderDialogs
{
    private final Component parent;

    OrderDialogs( Component parent ) {
        this.parent = parent;
    }

    boolean useDialog() {
        ClientApplication app = ClientApplication.getInstance();
        return app != null && app.getSettings() != null && "true".equalsIgnoreCase( app.getSettings().getValue( "permTicket.confirm" ) );
    }

    OrderDialog getDialog() {
        return new OrderDialog( parent );
    }
}

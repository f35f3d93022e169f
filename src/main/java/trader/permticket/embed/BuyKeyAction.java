package trader.permticket.embed;

import java.awt.event.ActionEvent;

import trader.action.ActionCallback;

/**
 * Accepts the order on the buy side.
 */
class BuyKeyAction extends ActionCallback
{

    /**
     * Ctor
     */
    BuyKeyAction( PermTicketPanel panel, String label ) {
        super( label );

        owner = panel;
    }

    @Override
    public void actionPerformed( ActionEvent event ) {

        // Always passes the buy key '1', whatever side is selected. Only a new order adopts it.
        PermTicketPanel.forwardAccept( owner, '1' );
    }

    /**
     * Write-once fields.
     */
    final PermTicketPanel owner;
}

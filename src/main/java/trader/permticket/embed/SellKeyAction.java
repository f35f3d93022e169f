package trader.permticket.embed;

import java.awt.event.ActionEvent;

import trader.action.ActionCallback;

/**
 * Rejects the order on the buy side key.
 */
class SellKeyAction extends ActionCallback
{

    /**
     * Ctor
     */
    SellKeyAction( PermTicketPanel panel, String label ) {
        super( label );

        owner = panel;
    }

    @Override
    public void actionPerformed( ActionEvent event ) {

        // Passes the buy key '1', not the current selection. A new order takes it as its side
        // before validation.
        PermTicketPanel.forwardReject( owner, '1' );
    }

    /**
     * Write-once fields
     */
    final PermTicketPanel owner;
}

package trader.permticket.embed;

import java.awt.event.ActionEvent;

import trader.action.ActionCallback;

/**
 * Rejects the order with the currently selected side key.
 */
class CurrentKeyAction extends ActionCallback
{

    /**
     * Ctor
     */
    CurrentKeyAction( PermTicketPanel panel, String label ) {
        super( label );

        owner = panel;
    }

    @Override
    public void actionPerformed( ActionEvent event ) {

        // A '0' key means no side is selected. getQuantityKey already warns then, so no reject is
        // sent.
        char key = owner.getQuantityKey();

        if( key != '0' )
            PermTicketPanel.forwardReject( owner, key );
    }

    /**
     * Write-once fields
     */
    final PermTicketPanel owner;
}

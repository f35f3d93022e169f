package trader.permticket.embed;

import java.awt.event.ActionEvent;

import trader.action.ActionCallback;

class SellMenuAction extends ActionCallback
{
    SellMenuAction( PermTicketPanel panel, String label ) {
        super( label );
        owner = panel;
    }

    @Override
    public void actionPerformed( ActionEvent event ) {
        PermTicketPanel.forwardAccept( owner, '2' );
    }

    final PermTicketPanel owner;
}

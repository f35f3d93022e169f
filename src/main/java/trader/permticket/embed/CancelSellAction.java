package trader.permticket.embed;

import java.awt.event.ActionEvent;

import trader.action.ActionCallback;

class CancelSellAction extends ActionCallback
{
    CancelSellAction( PermTicketPanel panel, String label ) {
        super( label );
        owner = panel;
    }

    @Override
    public void actionPerformed( ActionEvent event ) {
        PermTicketPanel.forwardReject( owner, '2' );
    }

    final PermTicketPanel owner;
}

package trader.permticket.embed;

import java.awt.event.ActionEvent;

import trader.action.ActionCallback;

class BuyActionAction extends ActionCallback
{
    BuyActionAction( PermTicketPanel panel, String label ) {
        super( label );
        owner = panel;
    }

    @Override
    public void actionPerformed( ActionEvent event ) {
        char key = owner.getQuantityKey();
        if( key != '0' )
            PermTicketPanel.forwardAccept( owner, key );
    }

    final PermTicketPanel owner;
}

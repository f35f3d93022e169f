package trader.permticket.embed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SellKeyListener implements ActionListener
{
    SellKeyListener( PermTicketPanel panel ) {
        owner = panel;
    }

    @Override
    public void actionPerformed( ActionEvent event ) {
        PermTicketPanel.forwardKey( owner, '2' );
    }

    final PermTicketPanel owner;
}

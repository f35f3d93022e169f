package trader.permticket.embed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseListener implements ActionListener
{
    CloseListener( PermTicketPanel panel ) {
        owner = panel;
    }

    @Override
    public void actionPerformed( ActionEvent event ) {
        PermTicketController.close( PermTicketPanel.ownerOf( owner ) );
    }

    final PermTicketPanel owner;
}

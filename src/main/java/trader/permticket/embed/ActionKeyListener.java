package trader.permticket.embed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionKeyListener implements ActionListener
{
    ActionKeyListener( PermTicketPanel panel ) {
        owner = panel;
    }

    @Override
    public void actionPerformed( ActionEvent event ) {
        PermTicketPanel.forwardKey( owner, owner.getQuantityKey() );
    }

    final PermTicketPanel owner;
}

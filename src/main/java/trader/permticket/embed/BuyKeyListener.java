package trader.permticket.embed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Transmits the order on the buy side.
 */
class BuyKeyListener implements ActionListener
{

    /**
     * Ctor
     */
    BuyKeyListener( PermTicketPanel panel ) {

        owner = panel;
    }

    @Override
    public void actionPerformed( ActionEvent event ) {

        // Transmits with the buy key '1' regardless of the toggles. Only a new order adopts it.
        PermTicketPanel.forwardKey( owner, '1' );
    }

    /**
     * Write-once fields.
     */
    final PermTicketPanel owner;
}

/*
 * Action behind the panel's sell toggle: when performed, it calls
 * PermTicketPanel.forwardToggleSell, which runs the owning panel's private sell-selection logic.
 */
package trader.permticket.embed;

import java.awt.event.ActionEvent;

import trader.action.ActionCallback;

/**
 * Toggle sell one-sided
 */
class ToggleSellAction extends ActionCallback
{

    /**
     * Ctor
     */
    ToggleSellAction( PermTicketPanel panel, String label ) {
        super( label );

        owner = panel;
    }

    @Override
    public void actionPerformed( ActionEvent event ) {

        PermTicketPanel.forwardToggleSell( owner );
    }

    /**
     * Write-once fields
     */
    final PermTicketPanel owner;
}

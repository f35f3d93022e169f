/*
 * Action behind the panel's buy toggle: when performed, it calls PermTicketPanel.forwardToggleBuy,
 * which runs the owning panel's private buy-selection logic.
 */
package trader.permticket.embed;

import java.awt.event.ActionEvent;

import trader.action.ActionCallback;

/**
 * Toggle buy one-sided
 */
class ToggleBuyAction extends ActionCallback
{

    /**
     * Ctor
     */
    ToggleBuyAction( PermTicketPanel panel, String label ) {
        super( label );

        owner = panel;
    }

    @Override
    public void actionPerformed( ActionEvent event ) {

        PermTicketPanel.forwardToggleBuy( owner );
    }

    /**
     * Write-once fields
     */
    final PermTicketPanel owner;
}

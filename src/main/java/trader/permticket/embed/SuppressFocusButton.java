/*
 * Toggle button that sets the SUPPRESS_FOCUS_EFFECT client property before the base class applies
 * its style, so the style step already sees it; PermTicketPanel uses it for its buy toggle.
 */
package trader.permticket.embed;

import javax.swing.Action;

import veldaren.TradeToggleButton;

/**
 * Toggle button without a focus effect.
 */
class SuppressFocusButton extends TradeToggleButton
{

    /**
     * Ctor
     */
    SuppressFocusButton( PermTicketPanel panel, Action action ) {
        super( action );

        owner = panel;
    }

    @Override
    protected void applyStyle() {

        putClientProperty( "SUPPRESS_FOCUS_EFFECT", Boolean.TRUE );

        super.applyStyle();
    }

    /**
     * Write-once fields.
     */
    final PermTicketPanel owner;
}

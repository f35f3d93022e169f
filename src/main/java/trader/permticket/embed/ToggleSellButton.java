package trader.permticket.embed;

import javax.swing.Action;

import veldaren.TradeToggleButton;

/**
 * The sell toggle of the ticket; it keeps the focus effect off like the buy toggle.
 */
class ToggleSellButton extends TradeToggleButton
{
    ToggleSellButton( PermTicketPanel panel, Action action ) {
        super( action );
        owner = panel;
    }

    @Override
    protected void applyStyle() {
        putClientProperty( "SUPPRESS_FOCUS_EFFECT", Boolean.TRUE );
        super.applyStyle();
    }

    final PermTicketPanel owner;
}

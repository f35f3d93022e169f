package trader.permticket.embed;

import veldaren.wintab.WintabCapabilities;

/**
 * Hears the events of a ticket.
 */
interface WintabListener {

    void onWintabEvent( WintabCapabilities event );
}

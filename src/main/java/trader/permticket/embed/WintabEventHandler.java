/*
 * Controller listener for one panel. Each event is cast to WintabKeyEvent and its type is mapped
 * through WintabTypeMap.indexes. Indexes 1 to 4 call forwardRefresh so the panel recomputes its
 * buttons, and other indexes are ignored.
 */
package trader.permticket.embed;

import veldaren.wintab.WintabCapabilities;

/**
 * Refreshes the panel for certain controller events.
 */
class WintabEventHandler implements WintabListener
{

    /**
     * Ctor
     */
    WintabEventHandler( PermTicketPanel panel ) {

        owner = panel;
    }

    @Override
    public void onWintabEvent( WintabCapabilities event ) {

        // The cast assumes every event delivered here is a WintabKeyEvent; any other type throws
        // ClassCastException.
        switch( WintabTypeMap.indexes[ ( (WintabKeyEvent) event ).getType().ordinal() ] ) {

            case 1:
            case 2:
            case 3:
            case 4:

                PermTicketPanel.forwardRefresh( owner );
                break;

            default:
                break;
        }
    }

    /**
     * Write-once fields.
     */
    final PermTicketPanel owner;
}

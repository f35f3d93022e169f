package trader.permticket.embed;

import veldaren.wintab.WintabCapabilities;

/**
 * An event of a ticket, with what the ticket can do at that moment.
 */
class WintabKeyEvent implements WintabCapabilities
{
    private final PersistentOrderTicketEvent.Type type;
    private final boolean available;
    private final boolean editable;

    WintabKeyEvent( PersistentOrderTicketEvent.Type type, boolean available, boolean editable ) {
        this.type = type;
        this.available = available;
        this.editable = editable;
    }

    PersistentOrderTicketEvent.Type getType() {
        return type;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isPinned() {
        return false;
    }
}

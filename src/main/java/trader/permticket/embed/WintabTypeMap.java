package trader.permticket.embed;

/**
 * The ticket events that make the buttons show the order again, numbered from 1; 0 for the
 * others.
 */
final class WintabTypeMap
{
    static final int[] indexes = new int[ PersistentOrderTicketEvent.Type.values().length ];

    static {
        indexes[ PersistentOrderTicketEvent.Type.ORDER.ordinal() ] = 1;
        indexes[ PersistentOrderTicketEvent.Type.ORDER_STATUS.ordinal() ] = 2;
        indexes[ PersistentOrderTicketEvent.Type.ORDER_BEING_TRANSMITTED.ordinal() ] = 3;
        indexes[ PersistentOrderTicketEvent.Type.ALLOWED.ordinal() ] = 4;
    }

    private WintabTypeMap() {
    }
}

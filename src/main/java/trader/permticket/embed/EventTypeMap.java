package trader.permticket.embed;

import trader.permticket.flowline.FlowEvent;

/**
 * The order events a ticket handles, numbered from 1: a new order, a status, a resize.
 */
final class EventTypeMap
{
    static final int[] indexes = new int[ FlowEvent.Type.values().length ];

    static {
        indexes[ FlowEvent.Type.ORDER.ordinal() ] = 1;
        indexes[ FlowEvent.Type.STATUS.ordinal() ] = 2;
        indexes[ FlowEvent.Type.RESIZE.ordinal() ] = 3;
    }

    private EventTypeMap() {
    }
}

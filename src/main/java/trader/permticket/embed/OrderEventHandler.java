/*
 * Turns flow events from the ticket controller into ticket events. Each event type is mapped
 * through EventTypeMap.indexes. Index 1 fires ORDER and takes the order manager from the
 * controller's panel. Index 2 goes on to the order-state check below, index 3 fires
 * RESIZE_REQUEST, and any other index is ignored.
 */
package trader.permticket.embed;

import jfix.FixOrderState;

import trader.permticket.flowline.FlowEvent;
import trader.permticket.flowline.FlowListener;

/**
 * Listens for flow events of the ticket controller.
 */
class OrderEventHandler implements FlowListener
{

    /**
     * Ctor
     */
    OrderEventHandler( PermTicketController controller ) {

        owner = controller;
    }

    @Override
    public void onEvent( FlowEvent event ) {

        int flag = PermTicketController.flags;

        switch( EventTypeMap.indexes[ event.getType().ordinal() ] ) {

            case 1:

                owner.fire( PersistentOrderTicketEvent.Type.ORDER );
                owner.setOrderManager( PermTicketController.panelOf( owner ).getOrderManager() );

                if( flag != 0 )
                    break;

                return;

            case 2:
                break;

            case 3:

                owner.fire( PersistentOrderTicketEvent.Type.RESIZE_REQUEST );
                return;

            default:
                return;
        }

        // With flags at zero, an order that has left state N only has its busy flag cleared, while
        // an order still in state N fires ORDER_STATUS instead.
        FixOrderState state = owner.getOrder().getState();

        if( flag == 0 )
        {
            if( state != FixOrderState.N ) {
                owner.setBusy( false );

                if( flag == 0 )
                    return;
            }

            owner.fire( PersistentOrderTicketEvent.Type.ORDER_STATUS );
        }

        if( flag == 0 )
            return;

        owner.fire( PersistentOrderTicketEvent.Type.RESIZE_REQUEST );
    }

    /**
     * Write-once fields.
     */
    final PermTicketController owner;
}

package trader.permticket.embed;

import java.awt.Component;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.Order;

import jfix.FixOrderState;

import jutils.Logger;

import norrivio.Attributes;
import norrivio.attribs.DisplaySize;
import norrivio.attribs.holder.LimitPriceHolder;

import trader.permticket.PermTicketFrame;
import trader.permticket.flowline.FlowEvent;
import trader.permticket.flowline.FlowListener;

/**
 * The order of a permanent order ticket: a new order of the ticket's contract until it is
 * transmitted, then the next new one. It tells its views of each change and follows the order's
 * status from the order manager.
 */
public class PermTicketController
{
    static int flags;

    private static final Set attributeTypes = new HashSet( Arrays.asList( new Class[] { DisplaySize.class, LimitPriceHolder.class } ) );

    private final PermTicketFrame host;
    private final ErrorCodes contract;
    private final List listeners = new CopyOnWriteArrayList();
    private final FlowListener flowListener = new OrderEventHandler( this );
    private final Attributes attributes = new Attributes();
    private final OrderDialogs dialogs;
    private trader.order.OrderManager orderManager;
    private TicketOrder order;
    private Order lastTransmitted;
    private boolean busy;
    private boolean allowed;
    private boolean closed;

    public PermTicketController( PermTicketFrame host, ErrorCodes contract, Order order ) {
        this.host = host;
        this.contract = contract;
        this.dialogs = new OrderDialogs( host );
        this.allowed = contract != null;
        this.order = order != null ? new TicketOrder( order ) : newOrder( 0, Double.MAX_VALUE );
        ClientApplication app = ClientApplication.getInstance();
        if( app != null ) {
            app.getOrderManager().addChangeListener( changeListener( new WeakReference( this ) ) );
        }
    }

    /** The order manager's listener, holding the ticket weakly so a closed ticket can be freed. */
    private static Runnable changeListener( final WeakReference ref ) {
        return new Runnable() {
            public void run() {
                PermTicketController c = (PermTicketController) ref.get();
                if( c != null && !c.closed )
                    SwingUtilities.invokeLater( c.new StatusTask() );
            }
        };
    }

    /** The order manager's change, handed to the ticket as a status event of its order. */
    private class StatusTask implements Runnable {
        public void run() {
            flowListener.onEvent( new FlowEvent( FlowEvent.Type.STATUS, order ) );
        }
    }

    /** A new order of the contract, with the size last used for it (100 when none) and the price. */
    private TicketOrder newOrder( double quantity, double price ) {
        TicketOrder o = new TicketOrder();
        o.setContract( contract );
        ClientApplication app = ClientApplication.getInstance();
        double size = quantity > 0 ? quantity : app == null ? 0 : app.getOrderManager().getSizeTracker().getSize( contract );
        o.setQuantity( (int) ( size > 0 ? size : 100 ) );
        o.setPrimaryPrice( price == Double.MAX_VALUE ? 0 : price );
        return o;
    }

    public TicketOrder getOrder() {
        return order;
    }

    /** The order transmitted last, or null. */
    public Order getLastTransmitted() {
        return lastTransmitted;
    }

    public ErrorCodes getContract() {
        return contract;
    }

    /** A ticket acts one-sidedly on an order sent to it that is not new. */
    public boolean oneSidedAction() {
        return order.getState() != FixOrderState.N && ( order.hasBuySide() || order.hasSellSide() );
    }

    public boolean isAllowed() {
        return allowed;
    }

    /** Ready while no order is on its way out. */
    public boolean isReady() {
        return !busy && order != null;
    }

    public void setBusy( boolean busy ) {
        this.busy = busy;
    }

    public void addListener( WintabListener listener ) {
        listeners.add( listener );
    }

    public void removeListener( WintabListener listener ) {
        listeners.remove( listener );
    }

    /** The views show the order again. */
    public void refresh() {
        fire( PersistentOrderTicketEvent.Type.ORDER_STATUS );
    }

    public void fire( PersistentOrderTicketEvent.Type type ) {
        if( type == PersistentOrderTicketEvent.Type.ORDER_BEING_TRANSMITTED )
            busy = true;
        WintabKeyEvent event = new WintabKeyEvent( type, allowed, order.getState() == FixOrderState.N );
        for( Object listener : listeners )
            ( (WintabListener) listener ).onWintabEvent( event );
        if( type == PersistentOrderTicketEvent.Type.RESIZE_REQUEST && host != null )
            host.pack();
    }

    OrderDialogs getOrderDialogs() {
        return dialogs;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public Component getFrame() {
        return host;
    }

    public void setOrderManager( trader.order.OrderManager orderManager ) {
        this.orderManager = orderManager;
    }

    public trader.order.OrderManager getOrderManager() {
        return orderManager;
    }

    /** The quantity and limit price typed in the ticket (no price: a market order). */
    public void setValues( double quantity, double price ) {
        order.setQuantity( (int) quantity );
        order.setPrimaryPrice( price == Double.MAX_VALUE ? 0 : price );
    }

    /** The order went out: the ticket keeps it as the last one and takes a new order like it. */
    void onTransmitted( Order transmitted ) {
        lastTransmitted = transmitted;
        order = newOrder( transmitted.getQuantity(), transmitted.getPrimaryPrice() );
        busy = false;
        flowListener.onEvent( new FlowEvent( FlowEvent.Type.ORDER, order ) );
    }

    static void showError( PermTicketController controller, ErrorCodes target ) {
        Logger.showError( controller.host, "The order ticket does not trade " + ( target == null ? "this contract" : target.getSymbol() ) );
    }

    static void applyFlag( PermTicketController controller, boolean enabled ) {
        controller.allowed = enabled;
        controller.fire( PersistentOrderTicketEvent.Type.ALLOWED );
    }

    /** Whether the ticket may trade, set on the event thread. */
    public void setAllowed( boolean enabled ) {
        SwingUtilities.invokeLater( new FlagUpdateTask( this, enabled ) );
    }

    /** Says on the event thread that the ticket does not trade the contract. */
    public void reportUnsupported( ErrorCodes target ) {
        SwingUtilities.invokeLater( new ComponentUpdateTask( this, target ) );
    }

    static PermTicketFrame panelOf( PermTicketController controller ) {
        return controller.host;
    }

    static Set getAttributeTypes() {
        return attributeTypes;
    }

    static void close( PermTicketController controller ) {
        controller.closed = true;
        if( controller.host != null )
            controller.host.dispose();
    }
}

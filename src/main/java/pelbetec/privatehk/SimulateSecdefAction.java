/*
 * Feeds a raw secdef message from the label into the application as if received. It first
 * registers a TradeRequest under the id FAKE, whose results go to a TradeResultLogger for this
 * action.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

import pelbetec.ActionException;
import jutils.Logger;

/**
 * Simulates receiving Secdef Response message.
 */
class SimulateSecdefAction extends PrivateHotkeyAction {

    /**
     * Creates an instance.
     */
    SimulateSecdefAction( final String key) {
        super( key);
    }
    
    @Override
    public void perform( final ClientApplication app, final Component requester) throws ActionException {
        final String unparsedMessage = getLabel();
        // When Logger.isNotEmpty rejects the label, a prompt is logged and nothing is simulated.
        if ( !Logger.isNotEmpty( unparsedMessage) ) {
            getLogger().log( "Enter unparsed secdef nessage into parameters line"); //$NON-NLS-1$
            return;
        }
        // Registration and simulation run in one block holding Logger.getLock(), and the FAKE
        // request is registered before the message is simulated.
        synchronized (Logger.getLock()) {
            final trader.common.data.TradeRequest mess = new trader.common.data.TradeRequest( new TradeResultLogger( this) );
            getApplication().getTradeRequests().register( "FAKE", mess); //$NON-NLS-1$
            app.simulateMessage( unparsedMessage);
        }
    }
    
    
}

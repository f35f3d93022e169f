package jalrorio;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jclient.ErrorCodes;

import trader.common.data.ContractsListener;
import trader.common.data.Destination;
import trader.common.data.EmptyResponseListener;

/**
 * The EFP contracts a destination lists: those of the symbol are counted for each of them under the
 * destination's name; a destination that lists none keeps no count.
 */
class DestinationAddCallback implements ContractsListener, EmptyResponseListener {
    final EfpDestinationQueryManager manager;
    final String symbol;
    final Destination destination;

    DestinationAddCallback( EfpDestinationQueryManager manager, String symbol, Destination destination ) {
        this.manager = manager;
        this.symbol = symbol;
        this.destination = destination;
    }

    public void receiveContracts( ErrorCodes[] contracts ) {
        List efps = new ArrayList();
        for ( int i = 0; i < contracts.length; i++ ) {
            if ( contracts[i].isEfp() && jutils.Logger.equalsSafe( symbol, contracts[i].getSymbol() ) ) {
                efps.add( contracts[i] );
            }
        }
        java.util.Map counts = EfpDestinationQueryManager.getCountsByKey( manager );
        synchronized ( counts ) {
            for ( Iterator i = efps.iterator(); i.hasNext(); ) {
                ErrorCodes efp = (ErrorCodes) i.next();
                counts.put( new CountKey( efp.getConid(), destination.getName(), efp.getCurrency() ), Integer.valueOf( efps.size() ) );
            }
        }
    }

    public void onEmptyRepsonse() {
        jutils.Logger.log( "EFPEdestinationQueryMgr. no EFP contracts of " + symbol + " at " + destination.getName() );
    }
}

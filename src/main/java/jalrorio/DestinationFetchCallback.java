package jalrorio;

import java.util.HashSet;
import java.util.Set;

import jfix.ContractDefinition;

import jsecdef.Contract2;
import jsecdef.SecurityDefinition;
import jsecdef.batch.BatchCallback;

/**
 * The definitions of an EFP's stock came: the smart destinations of the stock leg are kept for the
 * key, their EFP contracts asked for, and the caller told their names.
 */
class DestinationFetchCallback implements BatchCallback {
    final EfpDestinationQueryManager manager;
    final DestinationCallback callback;
    final EfpKey key;

    DestinationFetchCallback( EfpDestinationQueryManager manager, DestinationCallback callback, EfpKey key ) {
        this.manager = manager;
        this.callback = callback;
        this.key = key;
    }

    public void onBatch( Contract2 definitions ) {
        ContractDefinition[] defs = new ContractDefinition[definitions.size()];
        for ( int i = 0; i < defs.length; i++ ) {
            defs[i] = ContractDefinition.of( (SecurityDefinition) definitions.get( i ) );
        }
        Set requestors = new HashSet();
        EfpDestinationQueryManager.collectFromLegs( defs, key, requestors );
        EfpDestinationQueryManager.getSetsByKey( manager ).put( key, requestors );
        EfpDestinationQueryManager.sendRequestsFor( manager, EfpKey.symbolOf( key ), requestors );
        callback.onDestinations( EfpDestinationQueryManager.toNameSet( requestors ) );
    }
}

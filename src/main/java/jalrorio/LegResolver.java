package jalrorio;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jalrorio.strategy.LegStrategy;

import jsecdef.SecurityDefinition;

/**
 * Makes a leg, bought one at a time, of each definition of the editor that the query accepts.
 */
class LegResolver {

    private final ComboDefinitions definitions;

    LegResolver( ComboDefinitions definitions ) {
        this.definitions = definitions;
    }

    List resolve( LegQuery query, LegStrategy strategy ) {
        List legs = new ArrayList();
        for ( Iterator i = definitions.iterator(); i.hasNext(); ) {
            SecurityDefinition def = (SecurityDefinition) i.next();
            if ( query.accepts( def ) ) {
                legs.add( new ContractRecord( 1, ContractRecord.SIDE_BUY, def ) );
            }
        }
        return legs;
    }
}

package jalrorio;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The legs of a combo contract as a read-only list.
 */
public class LegList extends ComboParams implements Iterable {

    private final List<ContractRecord> legs;

    protected LegList() {
        this.legs = new ArrayList<ContractRecord>();
    }

    public LegList( List<ContractRecord> legs ) {
        this.legs = new ArrayList<ContractRecord>( legs );
    }

    public int size() {
        return legs.size();
    }

    public ContractRecord get( int i ) {
        return legs.get( i );
    }

    public Iterator iterator() {
        return legs.iterator();
    }

    /**
     * The legs as tag fields: 555 the number of legs, then for each leg 602 its conid, 623 its ratio
     * and 624 its side (1 buy, 2 sell).
     */
    public <R> R appendTo( StringBuffer buffer ) {
        buffer.append( 555 ).append( '=' ).append( size() ).append( jfix.FixMessage.SEPARATOR );
        for ( int i = 0; i < size(); i++ ) {
            ContractRecord leg = get( i );
            buffer.append( 602 ).append( '=' ).append( leg.getConid() ).append( jfix.FixMessage.SEPARATOR );
            buffer.append( 623 ).append( '=' ).append( leg.getRatio() ).append( jfix.FixMessage.SEPARATOR );
            buffer.append( 624 ).append( '=' ).append( leg.getSide() ).append( jfix.FixMessage.SEPARATOR );
        }
        return null;
    }
}

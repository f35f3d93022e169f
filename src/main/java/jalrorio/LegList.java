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
}

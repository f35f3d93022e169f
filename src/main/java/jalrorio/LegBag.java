package jalrorio;



import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import belvalio.DNUnderlyingInfo;
import jalrorio.strategy.LegStrategy;
import jclient.ErrorCodes;
import jfix.SecurityType;
import trader.common.data.StringListener;
import jsecdef.SecurityDefinition;

/**
 * The legs of one combo contract, in the order they were added, with a sorted view for the
 * order ticket.
 */
public class LegBag extends LegList implements Combo, ComboLegs {

    public static final int SORT_NONE = 0;
    public static final int SORT_BY_CONID = 1;
    public static final int KEY_ORDER = 2;

    public static final int LEG_MODE_NORMAL = 0;
    public static final int LEG_MODE_DELTA_NEUTRAL = 4;

    private final Object id;
    private final SecurityDefinition contract;
    private final List<ContractRecord> legs = new ArrayList<ContractRecord>();
    private List<ContractRecord> sorted;
    private int sortOrder = SORT_BY_CONID;
    private int legMode = LEG_MODE_NORMAL;
    private DNUnderlyingInfo underlyingInfo;
    private ComboMode comboMode = ComboMode.NORMAL;
    private Comparator<ContractRecord> comparator;
    private java.util.Vector indexIds;

    public LegBag( Object id, SecurityDefinition contract ) {
        this.id = id;
        this.contract = contract;
    }

    public Object getId() {
        return id;
    }

    private jsecdef.LegList legList;
    private int answeredLegs;

    /** The legs the bag is made from, as its definition lists them. */
    public jsecdef.LegList getLegList() {
        return legList;
    }

    public void setLegList( jsecdef.LegList legList ) {
        this.legList = legList;
    }

    /** Counts an answer for one of the listed legs; returns how many were answered. */
    public synchronized int answerLeg() {
        return ++answeredLegs;
    }

    public SecurityDefinition getContract() {
        return contract;
    }

    public synchronized void add( ContractRecord leg ) {
        legs.add( leg );
        sorted = null;
    }

    public synchronized void addAll( Collection records ) {
        for ( Object o : records ) {
            legs.add( (ContractRecord) o );
        }
        sorted = null;
    }

    public synchronized void clear() {
        legs.clear();
        sorted = null;
    }

    public void addLeg( ContractRecord leg ) {
        add( leg );
    }

    public ContractRecord getFirstLeg() {
        return getLeg( 0 );
    }

    public ContractRecord getLeg( int i ) {
        return get( i );
    }

    public ComboMode getComboMode() {
        return comboMode;
    }

    public void setComboMode( ComboMode comboMode ) {
        this.comboMode = comboMode;
    }

    /** The strategy the legs make. */
    public LegStrategy getStrategy() {
        return LegStrategy.of( this );
    }

    /**
     * Makes the combo contract of the legs and hands it to the listener; a leg with no contract is
     * refused through handleString.
     */
    public void resolve( boolean reqQuote, boolean forOrder, StringListener listener ) {
        ErrorCodes underlying = null;
        for ( ContractRecord leg : (Iterable<ContractRecord>) this ) {
            ErrorCodes c = leg.getContract();
            if ( c == null || ErrorCodes.isEmpty( c ) ) {
                listener.handleString( "leg " + leg + " has no contract" );
                return;
            }
            if ( underlying == null ) {
                underlying = c.getSecType() != null && c.getSecType().isOption() ? c.getUnderlying() : c;
            }
        }
        if ( size() == 0 ) {
            listener.handleString( "no legs" );
            return;
        }
        ErrorCodes combo = new ErrorCodes();
        combo.setSecurityType( SecurityType.COMBO );
        combo.setSymbol( underlying != null && underlying.getSymbol() != null ? underlying.getSymbol() : getDescription() );
        combo.setUnderlying( underlying );
        combo.setLegs( this );
        listener.onContract( combo );
    }

    public synchronized int size() {
        return legs.size();
    }

    public int getLegCount() {
        return size();
    }

    public synchronized ContractRecord get( int i ) {
        return legs.get( i );
    }

    public synchronized ContractRecord find( String conid ) {
        for ( ContractRecord leg : legs ) {
            if ( String.valueOf( leg.getConid() ).equals( conid ) ) {
                return leg;
            }
        }
        return null;
    }

    /** Number of legs whose contract is known. */
    public synchronized int getResolvedCount() {
        int n = 0;
        for ( ContractRecord leg : legs ) {
            if ( leg.getContract() != null ) {
                n++;
            }
        }
        return n;
    }

    public boolean isComposite() {
        return size() > 1;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public synchronized void sort( int order ) {
        sortOrder = order;
        sorted = new ArrayList<ContractRecord>( legs );
        if ( order == SORT_BY_CONID ) {
            Collections.sort( sorted, Comparator.comparingInt( ContractRecord::getConid ) );
        } else if ( order == KEY_ORDER && indexIds != null ) {
            Collections.sort( sorted, Comparator.comparingInt( r -> indexIds.indexOf( String.valueOf( r.getConid() ) ) ) );
        } else if ( comparator != null ) {
            Collections.sort( sorted, comparator );
        }
    }

    /** The i-th leg of the sorted view, or null when there is none. */
    public synchronized ContractRecord getSorted( int i ) {
        if ( sorted == null ) {
            sort( sortOrder );
        }
        return i >= 0 && i < sorted.size() ? sorted.get( i ) : null;
    }

    /** Position of the leg with the contract id in the sorted view, or -1. */
    public synchronized int sortedIndexOf( int conid ) {
        if ( sorted == null ) {
            sort( sortOrder );
        }
        for ( int i = 0; i < sorted.size(); i++ ) {
            if ( sorted.get( i ).getConid() == conid ) {
                return i;
            }
        }
        return -1;
    }

    /** The legs as "+1 A -2 B". */
    public synchronized String getDescription() {
        StringBuilder sb = new StringBuilder();
        for ( ContractRecord leg : legs ) {
            if ( sb.length() > 0 ) {
                sb.append( ' ' );
            }
            sb.append( leg );
        }
        return sb.toString();
    }

    /** Drops the sorted view; it is rebuilt in the bag's order on next use. */
    public synchronized void clearIndex() {
        sorted = null;
        indexIds = null;
    }

    public synchronized void setComparator( Comparator<ContractRecord> comparator ) {
        this.comparator = comparator;
        sorted = null;
    }

    /** Keys the sorted view to the combo key's leg ids. */
    public synchronized void index( ComboKey key, int order ) {
        indexIds = new java.util.Vector( key.getLegIds() );
        sort( order );
    }

    /** The leg ids of the index, or of the legs in the bag's order when there is none. */
    public synchronized ComboKey getIndex() {
        if ( indexIds != null ) {
            return new ComboKey( new java.util.Vector( indexIds ) );
        }
        java.util.Vector ids = new java.util.Vector();
        for ( ContractRecord leg : legs ) {
            ids.add( String.valueOf( leg.getConid() ) );
        }
        return new ComboKey( ids );
    }

    public int getLegMode() {
        return legMode;
    }

    public void setLegMode( int legMode ) {
        this.legMode = legMode;
    }

    public DNUnderlyingInfo getUnderlyingInfo() {
        return underlyingInfo;
    }

    public void setUnderlyingInfo( DNUnderlyingInfo underlyingInfo ) {
        this.underlyingInfo = underlyingInfo;
    }

    public synchronized jfix.ComboKey getComboKey() {
        int[] conids = new int[legs.size()];
        int[] ratios = new int[legs.size()];
        char[] sides = new char[legs.size()];
        for ( int i = 0; i < legs.size(); i++ ) {
            conids[i] = legs.get( i ).getConid();
            ratios[i] = legs.get( i ).getRatio();
            sides[i] = legs.get( i ).getSide();
        }
        return new jfix.ComboKey( conids, ratios, sides );
    }

    public synchronized Iterator<ContractRecord> iterator() {
        return new ArrayList<ContractRecord>( legs ).iterator();
    }

    public String toString() {
        return legs.toString();
    }
}

package jalrorio;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import jclient.ErrorCodes;

import jsecdef.ColumnIdEnum;
import jsecdef.SecurityDefinition;

/**
 * The option definitions a combo editor chooses from: all of the underlying's, narrowed to those
 * that fit what is chosen; and the combo last built from them.
 */
class ComboDefinitions implements Iterable, jsecdef.TableDataModel
{
    private final List all;
    private final List current = new ArrayList();
    private final List listeners = new ArrayList();
    private LegBag legs;
    private final ErrorCodes underlying;

    ComboDefinitions( List definitions, ErrorCodes underlying ) {
        this.underlying = underlying;
        all = new ArrayList( definitions );
        current.addAll( all );
    }

    public Iterator iterator() {
        return new ArrayList( current ).iterator();
    }

    int size() {
        return current.size();
    }

    /** The values of the column among the definitions, in order (numbers by their value). */
    public Object[] getValues( ColumnIdEnum column ) {
        TreeSet values = new TreeSet( new java.util.Comparator() {
            public int compare( Object a, Object b ) {
                try {
                    return Double.compare( Double.parseDouble( (String) a ), Double.parseDouble( (String) b ) );
                } catch ( NumberFormatException e ) {
                    return ( (String) a ).compareTo( (String) b );
                }
            }
        } );
        for ( Object o : current ) {
            Object value = ( (SecurityDefinition) o ).getValue( column, false );
            if ( value != null ) {
                values.add( value.toString() );
            }
        }
        return values.toArray();
    }

    /**
     * Narrows the definitions to those of the right and strike chosen (an empty value takes any):
     * true when some are left.
     */
    boolean build( String symbol, String underlying, String multiplier, String strike, String right, String near, String currency, String exchange ) {
        current.clear();
        for ( Object o : all ) {
            SecurityDefinition def = (SecurityDefinition) o;
            if ( matches( def, ColumnIdEnum.RIGHT, right ) && matches( def, ColumnIdEnum.STRIKE, near ) && matches( def, ColumnIdEnum.STRIKE, strike ) ) {
                current.add( def );
            }
        }
        return !current.isEmpty();
    }

    /**
     * Makes the calendar spread: the option of the strike and right bought at one expiry and sold
     * at the other. A strike that is not a number, or an expiry with no such option, throws
     * NumberFormatException.
     */
    void build( String symbol, String underlying, String multiplier, String strike, String right, String currency, String exchange, String buyExpiry, String sellExpiry ) {
        double value = Double.parseDouble( strike );
        SecurityDefinition buy = find( value, right, buyExpiry );
        SecurityDefinition sell = find( value, right, sellExpiry );
        if ( buy == null || sell == null ) {
            throw new NumberFormatException( "no option " + strike + " " + right + " " + buyExpiry + "/" + sellExpiry );
        }
        LegBag bag = new LegBag( symbol + " " + buyExpiry + "/" + sellExpiry + " " + strike + " " + right, null );
        bag.addLeg( leg( buy, ContractRecord.SIDE_BUY ) );
        bag.addLeg( leg( sell, ContractRecord.SIDE_SELL ) );
        legs = bag;
    }

    private ContractRecord leg( SecurityDefinition def, char side ) {
        ContractRecord record = new ContractRecord( 1, side, def );
        ErrorCodes contract = new ErrorCodes();
        contract.setDefinition( def );
        contract.setUnderlying( underlying );
        record.setContract( contract );
        return record;
    }

    private SecurityDefinition find( double strike, String right, String expiry ) {
        for ( Object o : all ) {
            SecurityDefinition def = (SecurityDefinition) o;
            if ( def.getStrike() == strike && matches( def, ColumnIdEnum.RIGHT, right ) && matches( def, ColumnIdEnum.EXPIRY, expiry ) && expiry.length() > 0 ) {
                return def;
            }
        }
        return null;
    }

    private static boolean matches( SecurityDefinition def, ColumnIdEnum column, String value ) {
        if ( value == null || value.length() == 0 ) {
            return true;
        }
        Object own = def.getValue( column, false );
        return own != null && value.equals( own.toString() );
    }

    /** The legs of the combo built last, or null. */
    LegBag getLegs() {
        return legs;
    }

    void clearLegs() {
        legs = null;
    }

    void remove( Object definition ) {
        current.remove( definition );
    }

    void addListener( Runnable listener ) {
        listeners.add( listener );
    }

    /** Tells the groups that the definitions changed. */
    void fireChanged() {
        for ( Object listener : new ArrayList( listeners ) ) {
            ( (Runnable) listener ).run();
        }
    }
}

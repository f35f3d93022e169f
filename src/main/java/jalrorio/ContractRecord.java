package jalrorio;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jclient.ErrorCodes;
import jfix.SecurityType;
import jsecdef.SecDef;
import jsecdef.SecurityDefinition;

/**
 * A contract as one leg of a combo (ratio and side) together with the values its ticks fill in.
 * Side '1' buys, '2' sells.
 */
public class ContractRecord implements ComboLeg {

    public static final char SIDE_BUY = '1';
    public static final char SIDE_SELL = '2';

    private final SecurityDefinition definition;
    private double ratio;
    private final char side;
    private int conid;
    private String fakeConid = "";
    private ErrorCodes contract;
    private SecDef secDef;
    private SecurityType securityType;
    private String symbol;
    private String currency = "USD";
    private String exchange;
    private String expiry;
    private double strike;
    private char right = '2';
    private String underlying;
    private String tradingClass;
    private int multiplier = 1;
    private String legKey;
    private boolean included = true;
    private boolean shortSale;
    private boolean inactive;
    private ContractRecord reference;
    private double indexFuturePremium = Double.MAX_VALUE;
    private final Map futureCoefficients = new HashMap();
    private final List<ChangeListener> listeners = new ArrayList<ChangeListener>();

    public ContractRecord( double ratio, char side, SecurityDefinition definition ) {
        this.ratio = ratio;
        this.side = side;
        this.definition = definition;
        if ( definition != null ) {
            this.conid = definition.getConId();
            this.securityType = definition.getSecType();
        }
    }

    /** Special contracts (no contract id yet, e.g. a combo being built) have no own market data. */
    public static boolean isSpecialContract( ContractRecord record ) {
        return record == null || record.getConid() <= 0;
    }

    public SecurityDefinition getDefinition() {
        return definition;
    }

    public int getConid() {
        return conid;
    }

    /** The contract id of the leg. */
    public int getLegId() {
        return getConid();
    }

    public int getConId() {
        return conid;
    }

    public void setConid( int conid ) {
        this.conid = conid;
    }

    public String getFakeConid() {
        return fakeConid;
    }

    public ErrorCodes getContract() {
        return contract;
    }

    public void setContract( ErrorCodes contract ) {
        this.contract = contract;
    }

    public SecDef getSecDef() {
        return secDef;
    }

    public void setSecDef( SecDef secDef ) {
        this.secDef = secDef;
    }

    public SecurityType getSecurityType() {
        return securityType;
    }

    public SecurityType getContractType() {
        return securityType;
    }

    public void setSecurityType( SecurityType securityType ) {
        this.securityType = securityType;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol( String symbol ) {
        this.symbol = symbol;
    }

    public String getCurrency() {
        return currency;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange( String exchange ) {
        this.exchange = exchange;
    }

    public String getExpiry() {
        return expiry;
    }

    public double getStrike() {
        return strike;
    }

    public char getRight() {
        return right;
    }

    public String getUnderlying() {
        return underlying;
    }

    public String getTradingClass() {
        return tradingClass;
    }

    public int getMultiplier() {
        return multiplier;
    }

    public int getRatio() {
        return (int) Math.round( ratio );
    }

    public void setRatio( double ratio ) {
        this.ratio = ratio;
    }

    public char getSide() {
        return side;
    }

    public boolean hasSide( char aSide ) {
        return side == aSide;
    }

    public boolean matchesSide( char aSide ) {
        return side == aSide;
    }

    /** The leg's quantity: its ratio; the side says whether it is bought or sold. */
    public int getQuantity() {
        return getRatio();
    }

    public String getLegKey() {
        return legKey != null ? legKey : conid + "_" + getRatio() + "_" + side;
    }

    public boolean isIncluded() {
        return included;
    }

    public void setIncluded( boolean included ) {
        this.included = included;
    }

    public boolean isShortSale() {
        return shortSale;
    }

    public void setShortSale( boolean shortSale ) {
        this.shortSale = shortSale;
    }

    public boolean isInactive() {
        return inactive;
    }

    public void setInactive( boolean inactive ) {
        this.inactive = inactive;
    }

    /** The reference contract that prices this one, or null. */
    public ContractRecord getReference() {
        return reference;
    }

    public void setReference( ContractRecord reference ) {
        this.reference = reference;
    }

    public Map getFutureCoefficients() {
        return futureCoefficients;
    }

    public double getIndexFuturePremium() {
        return indexFuturePremium;
    }

    public void setIndexFuturePremium( double premium ) {
        this.indexFuturePremium = premium;
    }

    public synchronized void addChangeListener( ChangeListener l ) {
        listeners.add( l );
    }

    public synchronized void removeChangeListener( ChangeListener l ) {
        listeners.remove( l );
    }

    public void fireChanged() {
        ChangeListener[] copy;
        synchronized ( this ) {
            copy = listeners.toArray( new ChangeListener[ listeners.size() ] );
        }
        ChangeEvent e = new ChangeEvent( this );
        for ( ChangeListener l : copy ) {
            l.stateChanged( e );
        }
    }

    public String toString() {
        return ( side == SIDE_SELL ? "-" : "+" ) + getRatio() + " " + ( symbol != null ? symbol : String.valueOf( conid ) );
    }
}

package investment.analysis;

import java.util.ArrayList;
import java.util.List;


import jclient.ErrorCodes;
import jfix.SecurityType;

/**
 * A position in one contract: the quantity held now and the quantity before the last change.
 * The static helpers round and check the quantities that positions carry.
 */
public class Position2 {

	/** Quantities closer than this are the same quantity. */
	public static final double EPSILON = 1e-9;

	private final int conid;
	private double quantity;
	private double previous;
	private ErrorCodes contract;
	private ErrorCodes order;
	private String model;
	private String currency;
	private String symbol;
	private SecurityType securityType;
	private double price;
	private double rate;
	private final List slbPositions = new ArrayList();
	private final List entries = new ArrayList();

	public Position2( int conid, double quantity ) {
		this( conid, quantity, 0.0 );
	}

	public Position2( int conid, double quantity, double previous ) {
		this.conid = conid;
		this.quantity = quantity;
		this.previous = previous;
	}

	public static boolean isValid( double value ) {
		return !Double.isNaN( value ) && value != Double.MAX_VALUE && !Double.isInfinite( value );
	}

	public static boolean isUnchanged( ErrorCodes contract, double oldValue, double newValue ) {
		if ( !isValid( oldValue ) || !isValid( newValue ) ) {
			return isValid( oldValue ) == isValid( newValue );
		}
		return Math.abs( oldValue - newValue ) < EPSILON;
	}

	public static double round( double value ) {
		return isValid( value ) ? Math.round( value * 1e6 ) / 1e6 : value;
	}

	public static double roundQuantity( double value ) {
		return isValid( value ) ? Math.rint( value ) : 0.0;
	}

	public static int toInt( double value ) {
		return isValid( value ) ? (int) Math.round( value ) : 0;
	}

	public static int toWhole( double value ) {
		return toInt( value );
	}

	public int getConid() {
		return conid;
	}

	public int getId() {
		return conid;
	}

	public String getKey() {
		return model == null ? String.valueOf( conid ) : conid + "/" + model;
	}

	/** The conid, as the valuations key their positions and values. */
	public Integer getContractId() {
		return Integer.valueOf( conid );
	}

	public ErrorCodes getContract() {
		return contract;
	}

	public void setContract( ErrorCodes contract ) {
		this.contract = contract;
	}

	/** The order that made this position change, when it came from an order event. */
	public ErrorCodes getErrorCodes() {
		return order;
	}

	public void setErrorCodes( ErrorCodes order ) {
		this.order = order;
	}

	public String getModel() {
		return model;
	}

	public void setModel( String model ) {
		this.model = model;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency( String currency ) {
		this.currency = currency;
	}

	public String getSymbol() {
		return symbol;
	}

	public void setSymbol( String symbol ) {
		this.symbol = symbol;
	}

	public SecurityType getSecurityType() {
		return securityType;
	}

	public void setSecurityType( SecurityType securityType ) {
		this.securityType = securityType;
	}

	public double getQuantity() {
		return quantity;
	}

	/** The quantity in whole units. */
	public int getSize() {
		return toInt(quantity);
	}

	public double getPreviousQuantity() {
		return previous;
	}

	public void setValue( double value ) {
		previous = quantity;
		quantity = value;
	}

	public void setQuantity( double value ) {
		setValue( value );
	}

	public double getPrice() {
		return price;
	}

	public void setPrice( double price ) {
		this.price = price;
	}

	public double getRate() {
		return rate;
	}

	public void setRate( double rate ) {
		this.rate = rate;
	}

	public List getSlbPositions() {
		return slbPositions;
	}

	public List getEntries() {
		return entries;
	}

	public boolean isKnown() {
		return isValid( quantity );
	}

	public boolean isFlat() {
		return isKnown() && Math.abs( quantity ) < EPSILON;
	}

	public boolean isOpen() {
		return isKnown() && !isFlat();
	}

	private String account;

	/** The account that holds the position; null when not known. */
	public String getAccount() {
		return account;
	}

	public void setAccount( String account ) {
		this.account = account;
	}

	public String toString() {
		return "Position2[" + conid + " " + quantity + "]";
	}
}

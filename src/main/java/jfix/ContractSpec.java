package jfix;

/**
 * What the user typed to find a contract: symbol, type, expiry, strike, right and exchanges.
 */
public class ContractSpec {
	private String symbol;
	private SecurityType secType;
	private String expiry;
	private float strike;
	private PutCall right;
	private String exchange;
	private String primaryExchange;
	private String currency;
	private int conid;

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public String getSymbol() {
		return symbol;
	}

	public void setSecType(SecurityType secType) {
		this.secType = secType;
	}

	public SecurityType getSecType() {
		return secType;
	}

	public void setExpiry(String expiry) {
		this.expiry = expiry;
	}

	public String getExpiry() {
		return expiry;
	}

	public void setStrike(float strike) {
		this.strike = strike;
	}

	public float getStrike() {
		return strike;
	}

	public void setRight(PutCall right) {
		this.right = right;
	}

	/** PutCall.PUT_CODE, CALL_CODE, or NONE_CODE when no right is set. */
	public int getRightCode() {
		return right == null ? PutCall.NONE_CODE : right.getCode();
	}

	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

	public String getExchange() {
		return exchange;
	}

	public void setPrimaryExchange(String primaryExchange) {
		this.primaryExchange = primaryExchange;
	}

	public String getPrimaryExchange() {
		return primaryExchange;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getCurrency() {
		return currency;
	}

	/** A contract asked for by its conid rather than its symbol. */
	public void setConid(int conid) {
		this.conid = conid;
	}

	public int getConid() {
		return conid;
	}
}

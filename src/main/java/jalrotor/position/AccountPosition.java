package jalrotor.position;

/**
 * An account's position in one contract.
 */
public class AccountPosition {

	private final int conid;
	private final String symbol;
	private final double quantity;

	public AccountPosition(int conid, String symbol, double quantity) {
		this.conid = conid;
		this.symbol = symbol;
		this.quantity = quantity;
	}

	public int getConid() {
		return conid;
	}

	public String getSymbol() {
		return symbol;
	}

	public double getQuantity() {
		return quantity;
	}
}

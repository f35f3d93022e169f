package investment.analysis;

/**
 * What a position's value is reckoned from: the contract's symbol, multiplier and price.
 * Double.MAX_VALUE is a price not known.
 */
public class ContractDetails {

	private final String symbol;
	private final double multiplier;
	private final double price;

	public ContractDetails(String symbol, double multiplier, double price) {
		this.symbol = symbol;
		this.multiplier = multiplier;
		this.price = price;
	}

	public String getSymbol() {
		return symbol;
	}

	public double getMultiplier() {
		return multiplier;
	}

	public double getPrice() {
		return price;
	}
}

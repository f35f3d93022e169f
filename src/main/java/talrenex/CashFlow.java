package talrenex;

/** The cash a trade moves: positive comes in, negative goes out. */
public class CashFlow {
	private final double amount;

	public CashFlow(double amount) {
		this.amount = amount;
	}

	public double getAmount() {
		return amount;
	}
}

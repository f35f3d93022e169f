package talrenex;

public class CashFlow {
	public <R> R getAmount() {
		return null;
	}
}

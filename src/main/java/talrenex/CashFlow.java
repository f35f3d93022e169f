package talrenex;

public class CashFlow {
	public double getAmount() {
		return 0;
	}
}

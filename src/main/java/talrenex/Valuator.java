package talrenex;

public class Valuator {
	/** The running value of a trade: its filled quantity at the last price. */
	@SuppressWarnings("unchecked")
	public <R> R valueOf(Order a0) {
		double last = a0.<Double>getLastPrice().doubleValue();
		return (R) Double.valueOf(a0.hasFills() && last != Double.MAX_VALUE ? a0.getExecutedQuantity() * last * a0.getPriceFactor() : Double.MAX_VALUE);
	}
}

package jclient.record;

/**
 * How a contract's prices are modelled: the option model's volatility by default.
 */
public class PricingModel {
	public static final PricingModel DEFAULT = new PricingModel();

	private volatile double volatility = Double.MAX_VALUE;

	/** The model's volatility, Double.MAX_VALUE while there is none. */
	public double getVolatility() {
		return volatility;
	}

	public void setVolatility(double volatility) {
		this.volatility = volatility;
	}
}

package jclient;

/**
 * The lowest and highest price a contract accepts; Double.MAX_VALUE means no limit on that side.
 */
public class PriceLimits {
	public static final PriceLimits NONE = new PriceLimits(Double.MAX_VALUE, Double.MAX_VALUE);

	private final double low;
	private final double high;

	public PriceLimits(double low, double high) {
		this.low = low;
		this.high = high;
	}

	public double getLow() {
		return low;
	}

	public double getHigh() {
		return high;
	}
}

package jclient;

public class Rounding {
	/** the price increment; 0 keeps prices as they are */
	private final double increment;

	public Rounding() {
		this(0);
	}

	public Rounding(double increment) {
		this.increment = increment;
	}

	/** The price increment, or the usual 0.01 where the contract names none. */
	public double getTickSize() {
		return increment > 0 ? increment : 0.01;
	}

	/** The price rounded to the nearest increment. */
	public Double round(double a0) {
		return increment > 0 ? Math.round(a0 / increment) / (1 / increment) : a0;
	}
}

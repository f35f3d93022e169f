package jmarketrules;

/**
 * The price increment of a contract at a given price.
 */
public class PriceRule {
	private final double tick;

	public PriceRule() {
		this(0.01);
	}

	public PriceRule(double tick) {
		this.tick = tick;
	}

	public double getIncrement(double price) {
		return tick;
	}
}

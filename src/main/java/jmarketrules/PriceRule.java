package jmarketrules;

public class PriceRule {
	public <R> R getIncrement(double a0) {
		return null;
	}
}

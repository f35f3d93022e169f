package talrenex.calc;

import talrenex.Order;

public class ValueCalculator {
	/** The trade's value signed by its side: a buy counts up, a sell down. */
	@SuppressWarnings("unchecked")
	public static <R> R calculate(Order a0) {
		double value = a0.<Double>getNetValue().doubleValue();
		return (R) Double.valueOf(value == Double.MAX_VALUE ? value : a0.getSide() == '2' ? -value : value);
	}
}

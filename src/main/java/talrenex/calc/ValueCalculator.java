package talrenex.calc;

import talrenex.Order;

public class ValueCalculator {
	public static <R> R calculate(Order a0) {
		return null;
	}
}

package jclient;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * How an order amount is rounded: to a number of decimals, in one direction.
 */
public class AmountRounding {

	public static final AmountRounding CENTS_DOWN = new AmountRounding(2, RoundingMode.DOWN);
	public static final AmountRounding WHOLE_DOWN = new AmountRounding(0, RoundingMode.DOWN);

	private final int decimals;
	private final RoundingMode mode;

	public AmountRounding(int decimals, RoundingMode mode) {
		this.decimals = decimals;
		this.mode = mode;
	}

	public double round(double amount) {
		if (Double.isNaN(amount) || Double.isInfinite(amount) || amount == Double.MAX_VALUE) {
			return amount;
		}
		return BigDecimal.valueOf(amount).setScale(decimals, mode).doubleValue();
	}
}

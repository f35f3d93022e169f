package jclient;

/**
 * The cash value and cash balance of one currency; Double.MAX_VALUE is "not given".
 */
public class CashBalanceValues {
	private double cashValue = Double.MAX_VALUE;
	private double cashBalance = Double.MAX_VALUE;

	public static double getCashBalance(CashBalanceValues a0) {
		return a0.cashBalance;
	}

	public static double getCashValue(CashBalanceValues a0) {
		return a0.cashValue;
	}

	public static <R> R setCashValue(CashBalanceValues a0, Object a1) {
		a0.cashValue = ((Number) a1).doubleValue();
		return null;
	}

	public static <R> R setCashBalance(CashBalanceValues a0, Object a1) {
		a0.cashBalance = ((Number) a1).doubleValue();
		return null;
	}
}

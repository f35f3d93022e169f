package jclient;

public class CashBalanceValues {
	public static double getCashBalance(CashBalanceValues a0) {
		return 0;
	}

	public static double getCashValue(CashBalanceValues a0) {
		return 0;
	}

	public static <R> R setCashValue(CashBalanceValues a0, Object a1) {
		return null;
	}

	public static <R> R setCashBalance(CashBalanceValues a0, Object a1) {
		return null;
	}
}

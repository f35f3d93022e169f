package jclient;

public class CashBalanceValues {
	public static <R> R getCashBalance(CashBalanceValues a0) {
		return null;
	}

	public static <R> R getCashValue(CashBalanceValues a0) {
		return null;
	}

	public static <R> R setCashValue(CashBalanceValues a0, Object a1) {
		return null;
	}

	public static <R> R setCashBalance(CashBalanceValues a0, Object a1) {
		return null;
	}
}

package jclient;

public class RowContext {
	/** What a row's values are computed from: its contract's market data (null without a contract). */
	public static <R> R of(OrderRow a0) {
		return a0.getContract() == null ? null : (R) a0.getContract().marketData();
	}
}

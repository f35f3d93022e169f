package jtable.layout;

public interface RowPredicate {
	default <R> R getClient() {
		return null;
	}

	default <R> R getAccount() {
		return null;
	}

	default <R> R getBaseCurrency() {
		return null;
	}
}

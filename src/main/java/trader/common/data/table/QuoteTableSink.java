package trader.common.data.table;

import jclient.ErrorCodes;
import jclient.OrderRow;

public interface QuoteTableSink {
	default boolean accepts(OrderRow a0) {
		return false;
	}

	default <R> R requestContract(x a0) {
		return null;
	}

	default void forward(ErrorCodes a0, OrderRow a1) {
	}

	public static class x {
	}
}

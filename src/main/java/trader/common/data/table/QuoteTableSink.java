package trader.common.data.table;

import jclient.ErrorCodes;
import jclient.OrderRow;

public interface QuoteTableSink {
	boolean accepts(OrderRow a0);

	default <R> R requestContract(x a0) {
		return null;
	}

	void forward(ErrorCodes a0, OrderRow a1);

	public static class x {
	}
}

package trader.common.data.table;

import jclient.ErrorCodes;
import jclient.OrderRow;
import trader.common.quote.QuoteResponseHandler;

public interface QuoteTableSink {
	default <R> R accepts(OrderRow a0) {
		return null;
	}

	default <R> R requestContract(String a0, QuoteResponseHandler a1) {
		return null;
	}

	default <R> R forward(ErrorCodes a0, OrderRow a1) {
		return null;
	}
}

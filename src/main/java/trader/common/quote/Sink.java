package trader.common.quote;

import jclient.OrderRow;
import trader.common.data.table.QuoteTableSink;

public class Sink implements QuoteTableSink {
	public <R> R subscribe(String a0, OrderRow a1) {
		return null;
	}
}

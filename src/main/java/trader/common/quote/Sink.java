package trader.common.quote;

import jclient.OrderRow;
import trader.common.data.table.QuoteTableSink;

public abstract class Sink implements QuoteTableSink {
	public abstract void subscribe(String a0, OrderRow a1);
}
